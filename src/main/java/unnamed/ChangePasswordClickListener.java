/*
 * Starts the password change on click by handing the old and new password fields to a
 * ChangePasswordTask on a new thread, so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2663710.ChangePasswordActivity;

final class ChangePasswordClickListener
	implements View.OnClickListener
{
	final ChangePasswordLayout layout;
	final EditText oldPasswordField;
	final EditText newPasswordField;

    ChangePasswordClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
	{
		this.layout = layout;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
	}

	public final void onClick(View paramView)
	{
		new Thread(new ChangePasswordTask(this)).start();
	}
}
