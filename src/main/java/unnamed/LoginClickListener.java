/*
 * Checks the login form on click: trims both fields and, when both are non-empty, starts a
 * LoginTask with them on a new thread; otherwise it shows the enter-name-and-password popup.
 */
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

	LoginClickListener(LoginLayout loginLayout, LoginActivity activity, EditText usernameField, EditText passwordField)
	{
        layout = loginLayout;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
	}

	public final void onClick(View paramView)
	{
		String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
		// Whitespace-only input counts as empty because of the trim above.
		if ((username != null) && (password != null) && (!username.equals("")) && (!password.equals("")))
			new Thread(new LoginTask(this, username, password)).start();
		else layout.activity.showPopup(layout.activity.getString(cn.zhui.client2663710.R.string.enter_name_password));
	}
}
