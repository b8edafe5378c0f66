package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2663710.UserInfoActivity;

final class UserInfoActionListener implements View.OnClickListener {
    final UserInfoView view;
    private String loginString;

    UserInfoActionListener(UserInfoView userInfoView, UserInfoActivity activity, String str) {
        this.view = userInfoView;
        this.loginString = str;
    }

    @Override
    public final void onClick(View v) {
        if (!this.loginString.equals("")) {
            new AlertDialog.Builder(this.view.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165375).setPositiveButton(2131165221, new UserInfoPositiveListener(this)).setNegativeButton(2131165222, new UserInfoNegativeListener(this)).show();
        } else {
            new AlertDialog.Builder(this.view.activity).setIcon(2130837662).setTitle(2131165224).setMessage(this.view.activity.getString(2131165678)).setPositiveButton(2131165228, new GuestPositiveListener(this)).setNeutralButton(2131165264, new GuestNeutralListener(this)).setNegativeButton(2131165265, new GuestNegativeListener(this)).show();
        }
    }
}
