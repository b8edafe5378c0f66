/*
 * Shows the server's status message for a refused login in a popup on the activity reached through
 * the task's listener.
 */
package unnamed;

/** The server refused the login: shows its message. */
final class LoginFailureRunnable implements Runnable {
    private final LoginTask task;
    private final LoginResult result;

    LoginFailureRunnable(LoginTask task, LoginResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.listener.layout.activity.showPopup(result.status.message);
    }
}
