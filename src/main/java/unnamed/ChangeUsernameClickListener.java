/*
 * Starts the username change on click by giving the current password and new username fields to a
 * ChangeUsernameTask on a new thread, keeping the request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2663710.ChangeUsernameActivity;

final class ChangeUsernameClickListener
	implements View.OnClickListener
{
    final ChangeUsernameLayout layout;
    final EditText passwordField;
    final EditText usernameField;
	
	ChangeUsernameClickListener(ChangeUsernameLayout changeUsernameLayout, ChangeUsernameActivity changeUsernameActivity, EditText editText, EditText editText2)
	{
        this.layout = changeUsernameLayout;
        this.passwordField = editText;
        this.usernameField = editText2;
	}

	public final void onClick(View paramView)
	{
		new Thread(new ChangeUsernameTask(this)).start();
	}
}
