package unnamed;

import android.view.View;

/** A tap on the header's third count opens its action, when it has one. */
final class PersonDetailThirdStatClickListener implements View.OnClickListener {
    private final PersonDetailBindTask task;
    private final PersonProfile profile;

    PersonDetailThirdStatClickListener(PersonDetailBindTask task, PersonProfile profile) {
        this.task = task;
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        if (profile.thirdStat.action != null) ActionDispatcher.dispatch(task.activity, profile.thirdStat.action, null);
    }
}
