package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2663710.LoginActivity;

final class LoginClickListener
	implements View.OnClickListener
{
    final LoginLayout layout;
	private EditText usernameField;
	private EditText passwordField;

	LoginClickListener(LoginLayout loginLayout, LoginActivity activity, EditText editText, EditText editText1)
	{
        layout = loginLayout;
        usernameField = editText;
        passwordField = editText1;
	}

	public final void onClick(View paramView)
	{
		String str1 = usernameField.getText().toString().trim();
        String str2 = passwordField.getText().toString().trim();
		if ((str1 != null) && (str2 != null) && (!str1.equals("")) && (!str2.equals("")))
			new Thread(new LoginTask(this, str1, str2)).start();
		else layout.activity.showPopup(layout.activity.getString(cn.zhui.client2663710.R.string.enter_name_password));
	}
}
