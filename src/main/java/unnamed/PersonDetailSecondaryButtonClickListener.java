package unnamed;

import android.view.View;

/** The header's secondary button opens its action, when it has one. */
final class PersonDetailSecondaryButtonClickListener implements View.OnClickListener {
    private final PersonDetailBindTask task;
    private final PersonButtonInfo button;

    PersonDetailSecondaryButtonClickListener(PersonDetailBindTask task, PersonButtonInfo button) {
        this.task = task;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (button.action != null) ActionDispatcher.dispatch(task.activity, button.action, null);
    }
}
