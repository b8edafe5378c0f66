/*
 * LogoutTask posts this to the UI thread when logout is refused or throws. It shows the
 * logout-failed toast and dismisses the progress dialog that LogoutConfirmListener opened,
 * reaching the activity through the owner chain.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2663710.OptionListActivity;
import cn.zhui.client2663710.R;

final class LogoutFailureNotifier implements Runnable {
    private LogoutTask task;

    LogoutFailureNotifier(LogoutTask logoutTask) {
        this.task = logoutTask;
    }

    @Override
    public final void run() {
        Toast.makeText(this.task.owner.owner.owner.activity, this.task.owner.owner.owner.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(this.task.owner.owner.owner.activity).dismiss();
    }
}
