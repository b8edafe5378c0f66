/*
 * Reports that a newer version was found. It closes the options screen's progress dialog and shows
 * an alert with the given text. The download button hands url to whatever app handles ACTION_VIEW.
 * It touches dialogs, so it must run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2663710.OptionListActivity;
import cn.zhui.client2663710.R;

/** A newer version exists: shows the versions and notes, and offers to download it. */
final class UpdateAvailableRunnable implements Runnable {
    private final UpdateCheckTask task;
    private final String info;
    private final String url;

    UpdateAvailableRunnable(UpdateCheckTask task, String info, String url) {
        this.task = task;
        this.info = info;
        this.url = url;
    }

    @Override
    public void run() {
        // The activity is reached through the task's parent adapter.
        final OptionListActivity activity = task.parent.adapter.activity;
        OptionListActivity.getProgressDialog(activity).dismiss();
        // The cancel button has a null listener, so it only closes the alert.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.update_found).setMessage(info)
                .setPositiveButton(R.string.update_download, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setNegativeButton(R.string.dialog_cancel, null).show();
    }
}
