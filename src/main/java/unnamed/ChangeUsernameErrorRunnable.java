/*
 * Reports a failed username change by showing the exception's message in the activity's popup,
 * where a missing message appears as "null".
 */
package unnamed;

/** The rename call failed: shows why. */
final class ChangeUsernameErrorRunnable implements Runnable {
    private final ChangeUsernameTask task;
    private final Exception error;

    ChangeUsernameErrorRunnable(ChangeUsernameTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.listener.layout.activity.showPopup(String.valueOf(error.getMessage()));
    }
}
