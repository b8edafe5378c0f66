package unnamed;

import android.view.View;

/** A tap on the header's first count opens its action, when it has one. */
final class PersonDetailFirstStatClickListener implements View.OnClickListener {
    private final PersonDetailBindTask task;
    private final PersonProfile profile;

    PersonDetailFirstStatClickListener(PersonDetailBindTask task, PersonProfile profile) {
        this.task = task;
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        if (profile.firstStat.action != null) ActionDispatcher.dispatch(task.activity, profile.firstStat.action, null);
    }
}
