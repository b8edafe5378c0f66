/*
 * Dialog click listener whose onClick does nothing; on an AlertDialog button the dialog still
 * closes by default.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.BaseActivity;

public final class NoOpDialogClickListener
	implements DialogInterface.OnClickListener
{
	public NoOpDialogClickListener(BaseActivity paramBaseActivity)
	{
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
	}
}
