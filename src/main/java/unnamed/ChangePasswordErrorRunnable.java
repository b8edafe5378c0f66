/*
 * Shows the failed password change's exception message in the activity's popup. String.valueOf
 * turns a null message into the text "null".
 */
package unnamed;

/** The password change call failed: shows why. */
final class ChangePasswordErrorRunnable implements Runnable {
    private final ChangePasswordTask task;
    private final Exception error;

    ChangePasswordErrorRunnable(ChangePasswordTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.listener.layout.activity.showPopup(String.valueOf(error.getMessage()));
    }
}
