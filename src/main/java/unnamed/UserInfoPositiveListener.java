/*
 * OK button of the logged-in dialog: wipes the login held in memory and the one saved on disk,
 * then rebuilds the user info view so that it shows the guest state.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2663710.UserInfoActivity;

/** Logged-in dialog, OK: forgets the login and shows the user info again, as a guest. */
final class UserInfoPositiveListener implements DialogInterface.OnClickListener {
    private final UserInfoActionListener listener;

    UserInfoPositiveListener(UserInfoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserInfoActivity activity = listener.view.activity;
        UrlConfig.loginString = "";
        // commit() writes before it returns, so the preferences are already empty when the new
        // view is built on the next line.
        activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").putString("username", "").putString("password", "").commit();
        activity.showContent(new UserInfoView(activity, activity));
    }
}
