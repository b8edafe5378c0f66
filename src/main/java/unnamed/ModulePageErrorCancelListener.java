/*
 * Negative-button handler of the module page error dialog. It finishes the activity that owns the
 * loader's view, so the page closes instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.ModulePageView;

final class ModulePageErrorCancelListener implements DialogInterface.OnClickListener{

	private ModulePageErrorDialog dialog;


	ModulePageErrorCancelListener(ModulePageErrorDialog paramDialog){
		this.dialog = paramDialog;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		ModulePageView.getActivity(dialog.loader.view).finish();
	}
}
