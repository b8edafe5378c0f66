/*
 * Dispatches the list section's more action in the bind task's activity, with no extra argument,
 * on each tap of the view.
 */
package unnamed;

import android.view.View;

/** "More" under a person's entries opens the list's more action. */
final class PersonDetailMoreClickListener implements View.OnClickListener {
    private final PersonDetailBindTask task;
    private final PersonListSection section;

    PersonDetailMoreClickListener(PersonDetailBindTask task, PersonListSection section) {
        this.task = task;
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        ActionDispatcher.dispatch(task.activity, section.moreAction, null);
    }
}
