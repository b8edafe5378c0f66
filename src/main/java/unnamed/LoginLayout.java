/*
 * Builds the login screen: inflates the account_login layout into itself, finds the username and
 * password fields, attaches a LoginClickListener to the submit view and sets the title. The
 * activity is stored first so the listener and task can reach it through layout.activity.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.LoginActivity;
import cn.zhui.client2663710.R;

public final class LoginLayout extends RelativeLayout
{
    final LoginActivity activity;

    public LoginLayout(LoginActivity loginActivity, Context context)
    {
        super(context);
        activity = loginActivity;
        inflate(context, R.layout.account_login, this);
        EditText usernameView = (EditText)findViewById(R.id.login_username);
        EditText passwordView = (EditText)findViewById(R.id.login_password);
        ((TextView)findViewById(R.id.login_submit)).setOnClickListener(new LoginClickListener(this, loginActivity, usernameView, passwordView));
        loginActivity.setTitleBar(getResources().getString(R.string.login_title), null);
    }
}
