package unnamed;

import android.widget.Toast;

/** The server's answer to a rename, shown as a toast: on success the screen is closing. */
final class ChangeUsernameResultRunnable implements Runnable {
    private final ChangeUsernameTask task;
    private final String message;

    ChangeUsernameResultRunnable(ChangeUsernameTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        if (message.length() > 0) Toast.makeText(task.listener.layout.activity, message, Toast.LENGTH_SHORT).show();
    }
}
