package unnamed;

import android.widget.Toast;

/** The server's answer to a password change, shown as a toast: on success the screen is closing. */
final class ChangePasswordResultRunnable implements Runnable {
    private final ChangePasswordTask task;
    private final String message;

    ChangePasswordResultRunnable(ChangePasswordTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        if (message.length() > 0) Toast.makeText(task.listener.layout.activity, message, Toast.LENGTH_SHORT).show();
    }
}
