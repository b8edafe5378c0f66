/*
 * User-info screen for UserInfoActivity. It inflates the layout, sets the title, and fills the
 * name, password and action views from the "login" preferences. The stored password is never
 * displayed: a non-empty one shows as six asterisks and an empty one as the placeholder string.
 * The action view reads login-or-register when there is no login string. Its click goes to
 * UserInfoActionListener with that string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity userInfoActivity, Context context) {
        super(context);
        this.activity = userInfoActivity;
        inflate(context, R.layout.account_user_info, this);
        this.activity.setTitleBar(getResources().getString(R.string.user_info), null);
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        String password = sharedPreferences.getString("password", "");
        ((TextView) findViewById(R.id.user_info_name)).setText(this.activity.getString(R.string.username_label) + "：" + username);
        TextView passwordView = (TextView) findViewById(R.id.user_info_password);
        String passwordText = this.activity.getString(R.string.password_placeholder);
        if (!"".equals(password)) {
            passwordText = "******";
        }
        passwordView.setText(this.activity.getString(R.string.password_label) + "：" + passwordText);
        TextView actionView = (TextView) findViewById(R.id.user_info_action);
        // A missing key reads as an empty string, so a fresh install counts as logged out.
        String loginString = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        if (loginString.equals("")) {
            actionView.setText(getResources().getString(R.string.login_or_register));
        }
        actionView.setOnClickListener(new UserInfoActionListener(this, this.activity, loginString));
    }
}
