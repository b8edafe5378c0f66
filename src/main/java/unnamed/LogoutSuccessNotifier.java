/*
 * Runs on the UI thread after the server confirms logout. It clears the shop login flag, sets
 * result code 10099 with the activity's isFromUserInfo flag as an extra, shows the logout toast
 * and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2663710.MyApplication;
import cn.zhui.client2663710.OptionListActivity;
import cn.zhui.client2663710.R;

final class LogoutSuccessNotifier implements Runnable {
    private LogoutTask task;

    LogoutSuccessNotifier(LogoutTask logoutTask) {
        this.task = logoutTask;
    }

    @Override
    public final void run() {
        MyApplication.shopLoggedIn = false;
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", this.task.owner.owner.owner.activity.isFromUserInfo);
        this.task.owner.owner.owner.activity.setResult(10099, intent);
        Toast.makeText(this.task.owner.owner.owner.activity, this.task.owner.owner.owner.activity.getString(R.string.logout_ok), Toast.LENGTH_SHORT).show();
        this.task.owner.owner.owner.activity.finish();
        // The dialog is still reachable here because finish() only schedules the activity to
        // close.
        OptionListActivity.getProgressDialog(this.task.owner.owner.owner.activity).dismiss();
    }
}
