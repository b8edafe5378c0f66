/*
 * Reports a failed update check on the UI thread: it closes the progress dialog and shows the
 * exception's message in an alert.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.OptionListActivity;
import cn.zhui.client2663710.R;

/** The update check failed: says why. */
final class UpdateFailedRunnable implements Runnable {
    private final UpdateCheckTask task;
    private final Exception error;

    UpdateFailedRunnable(UpdateCheckTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        OptionListActivity activity = task.parent.adapter.activity;
        OptionListActivity.getProgressDialog(activity).dismiss();
        // The error's message is placed into the update_failed string as its format argument.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.tip)
                .setMessage(activity.getString(R.string.update_failed, error.getMessage())).setPositiveButton(R.string.ok, null).show();
    }
}
