package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2663710.LoginActivity;

public final class LoginLayout extends RelativeLayout
{
    final LoginActivity activity;

    public LoginLayout(LoginActivity loginActivity, Context context)
    {
        super(context);
        activity = loginActivity;
        inflate(context, 2130903100, this);
        EditText usernameView = (EditText)findViewById(2131296393);
        EditText passwordView = (EditText)findViewById(2131296519);
        ((TextView)findViewById(2131296520)).setOnClickListener(new LoginClickListener(this, loginActivity, usernameView, passwordView));
        loginActivity.setTitleBar(getResources().getString(2131165353), null);
    }
}
