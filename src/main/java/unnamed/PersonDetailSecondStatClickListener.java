package unnamed;

import android.view.View;

/** A tap on the header's second count opens its action, when it has one. */
final class PersonDetailSecondStatClickListener implements View.OnClickListener {
    private final PersonDetailBindTask task;
    private final PersonProfile profile;

    PersonDetailSecondStatClickListener(PersonDetailBindTask task, PersonProfile profile) {
        this.task = task;
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        if (profile.secondStat.action != null) ActionDispatcher.dispatch(task.activity, profile.secondStat.action, null);
    }
}
