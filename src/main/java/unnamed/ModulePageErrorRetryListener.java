/*
 * Retry-button handler of the module page error dialog. It shows the progress dialog again, then
 * starts the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener{

	private ModulePageErrorDialog dialog;

	ModulePageErrorRetryListener(ModulePageErrorDialog paramDialog)
	{
		dialog = paramDialog;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
							  int paramInt)
	{
		// Shown before the thread starts. The load task dismisses it once its fetch ends, whatever
		// the outcome.
		ModulePageView.getProgressDialog(dialog.loader.view).show();
		new Thread(ModulePageView.getLoadTask(dialog.loader.view)).start();
	}
}
