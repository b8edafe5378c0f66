/*
 * Posted to the view's handler by the module page load task when loading throws. It shows an alert
 * with the exception message and two buttons, whose listeners use this object's loader to retry or
 * to finish the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ModulePageView;

/**
 * 弹出错误对话框
 *
 */
final class ModulePageErrorDialog implements Runnable {

	/**
	 * Package-visible so that both button listeners can reach the page view through it.
	 */
	final ModulePageLoadTask loader;
	private Exception exception;

	ModulePageErrorDialog(ModulePageLoadTask paramLoader,Exception paramException)
	{
		loader = paramLoader;
		exception = paramException;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(loader.view)).setIcon(R.drawable.alert_icon)
				.setTitle(R.string.tip).setMessage
				(exception.getMessage())
				.setPositiveButton(R.string.retry,
						new ModulePageErrorRetryListener(this))
				.setNegativeButton(R.string.cancel,
						new ModulePageErrorCancelListener(this))
				.show();
	}

}
