/*
 * Click handler for the user-info action view. It picks a dialog based on the login string
 * captured when the view was built. A non-empty string gets a logout confirmation with OK and
 * cancel buttons. An empty one gets the guest prompt with login, register and later buttons, each
 * with its own listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.UserInfoActivity;

final class UserInfoActionListener implements View.OnClickListener {
    final UserInfoView view;
    private String loginString;

    UserInfoActionListener(UserInfoView userInfoView, UserInfoActivity activity, String loginString) {
        this.view = userInfoView;
        this.loginString = loginString;
    }

    @Override
    public final void onClick(View v) {
        // The string is captured at construction, so a login made after the view was built is not
        // seen here.
        if (!this.loginString.equals("")) {
            new AlertDialog.Builder(this.view.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.tip).setMessage(R.string.logout_account_prompt).setPositiveButton(R.string.ok, new UserInfoPositiveListener(this)).setNegativeButton(R.string.dialog_cancel, new UserInfoNegativeListener(this)).show();
        } else {
            new AlertDialog.Builder(this.view.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.tip).setMessage(this.view.activity.getString(R.string.guest_prompt)).setPositiveButton(R.string.guest_login, new GuestPositiveListener(this)).setNeutralButton(R.string.guest_register, new GuestNeutralListener(this)).setNegativeButton(R.string.guest_later, new GuestNegativeListener(this)).show();
        }
    }
}
