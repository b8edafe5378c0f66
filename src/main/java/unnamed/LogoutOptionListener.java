package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2663710.R;

/** Option menu action 4: asks to confirm, then logs out of the shop (LogoutConfirmListener). */
final class LogoutOptionListener implements View.OnClickListener {
    final MenuAdapter owner;

    LogoutOptionListener(MenuAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(owner.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.tip).setMessage(R.string.logout_prompt)
                .setPositiveButton(R.string.ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.dialog_cancel, null).show();
    }
}
