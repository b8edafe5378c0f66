/*
 * Opens the screen picked in the account list: positions 0 to 3 follow the order of the strings in
 * ManageAccountLayout's adapter (change username, change password, login, user info). Every
 * started intent carries the extra "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2663710.ChangePasswordActivity;
import cn.zhui.client2663710.ChangeUsernameActivity;
import cn.zhui.client2663710.LoginActivity;
import cn.zhui.client2663710.ManageAccountActivity;
import cn.zhui.client2663710.UserInfoActivity;

final class ManageAccountItemClickListener
	implements AdapterView.OnItemClickListener
{
    private ManageAccountLayout layout;

    ManageAccountItemClickListener(ManageAccountLayout manageAccountLayout, ManageAccountActivity activity)
	{
        this.layout = manageAccountLayout;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		// Tied to list position, so reordering the adapter's strings means reordering these cases
		// too.
		switch (position)
		{
		case 0:
			intent.setClass(this.layout.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(this.layout.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(this.layout.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(this.layout.activity, UserInfoActivity.class);
			break;
		default:
		}
		intent.putExtra("isExtends", true);
		this.layout.activity.startActivity(intent);
	}
}
