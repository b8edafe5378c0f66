/*
 * Reads the login preferences on each click and shows the current account in a dialog whose
 * positive button opens account management through ManageAccountDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.zhui.client2663710.R;

/** Option menu action 1: shows who is logged in and offers the account management. */
final class AccountOptionListener implements View.OnClickListener {
    final MenuAdapter owner;

    AccountOptionListener(MenuAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String name = owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        // Being logged in means a non-empty loginstr. Otherwise the not-logged-in text is shown
        // instead of the stored username, even if one is still saved.
        boolean loggedIn = !owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "").equals("");
        new AlertDialog.Builder(owner.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.menu_account)
                .setMessage(owner.activity.getString(R.string.current_account, loggedIn ? name : owner.activity.getString(R.string.not_logged_in)))
                .setPositiveButton(R.string.manage_account, new ManageAccountDialogListener(this))
                .setNegativeButton(R.string.dialog_cancel, null).show();
    }
}
