/*
 * Runs when an update check finds nothing newer: it dismisses the options screen's shared progress
 * dialog, then shows an alert with the server's message and an OK button that only closes it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.OptionListActivity;
import cn.zhui.client2663710.R;

/** No newer version: shows the server's message. */
final class NoUpdateRunnable implements Runnable {
    private final UpdateCheckTask task;
    private final UpdateInfo info;

    NoUpdateRunnable(UpdateCheckTask task, UpdateInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public void run() {
        // The activity is reached through the check task's parent adapter and serves both the
        // dialog lookup and the alert's context.
        OptionListActivity activity = task.parent.adapter.activity;
        OptionListActivity.getProgressDialog(activity).dismiss();
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.tip)
                .setMessage(info.result.message).setPositiveButton(R.string.ok, null).show();
    }
}
