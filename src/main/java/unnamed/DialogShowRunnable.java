/*
 * Creates and shows a fresh dialog from the stored builder each time it runs, so it must run on a
 * thread that can show dialogs.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {
	private AlertDialog.Builder dialogBuilder;

	public DialogShowRunnable(ContentShowView contentView,
			AlertDialog.Builder builder) {
		this.dialogBuilder = builder;
	}

	@Override
	public final void run() {
		dialogBuilder.create().show();
	}
}
