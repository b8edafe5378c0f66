/*
 * Confirms the exit dialog: sets RESULT_OK on the HTML-mode activity, asks the application to
 * exit, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2663710.MyApplication;

final class ExitDialogClickListener
	implements DialogInterface.OnClickListener
{
	private HtmlModeTouchListener touchListener;

	ExitDialogClickListener(HtmlModeTouchListener paramHtmlModeTouchListener)
	{
		this.touchListener = paramHtmlModeTouchListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		this.touchListener.holder.owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitApp();
		System.exit(0);
	}
}
