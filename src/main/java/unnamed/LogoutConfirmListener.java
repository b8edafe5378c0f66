/*
 * Handles confirmation of the logout dialog. It shows the activity's progress dialog on the UI
 * thread, then runs LogoutTask on a new thread so the network request stays off that thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutOptionListener owner;

    LogoutConfirmListener(LogoutOptionListener logoutOptionListener) {
        this.owner = logoutOptionListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OptionListActivity.getProgressDialog(this.owner.owner.activity).show();
        new Thread(new LogoutTask(this)).start();
    }
}
