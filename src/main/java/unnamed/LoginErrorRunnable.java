/*
 * Shows the message of a failed login call's exception in the activity's popup.
 */
package unnamed;

/** The login call failed: shows why. */
final class LoginErrorRunnable implements Runnable {
    private final LoginTask task;
    private final Exception error;

    LoginErrorRunnable(LoginTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        // A null message shows as the text "null" rather than throwing.
        task.listener.layout.activity.showPopup(String.valueOf(error.getMessage()));
    }
}
