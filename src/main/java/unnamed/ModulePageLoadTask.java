/*
 * Fetches module page data off the UI thread and stores it in the view. A synchronized
 * check-and-set of the loading flag makes a call return at once while a load is running. On
 * success the view's page refresh is called and the progress dialog is dismissed. A failed status
 * or an exception clears the flag, dismisses the dialog and posts either the status callback or
 * the error dialog.
 */
package unnamed;

import cn.zhui.client2663710.view.ModulePageView;

/**
 *	加载页面数据
 *	失败时投递ModulePageLoadCallback，出错时弹出错误对话框
 */
public final class ModulePageLoadTask implements Runnable {

	final ModulePageView view;
	
	public ModulePageLoadTask(ModulePageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			// Locks on this task object, so the check-and-set is atomic only among threads running
			// the same instance.
			synchronized (this) {
				if (ModulePageView.isLoading(view)) return;
				ModulePageView.setLoading(view, true);
			}

			ModulePageView.setPageData(view, ApiClient.loadModulePage(ModulePageView.getActivity(view), ModulePageView.getModuleId(view),
					ModulePageView.getModuleParam(view)));

			// A failed status clears the loading flag and the progress dialog, then is posted to
			// the handler.
			if (!ModulePageView.getPageData(view).status.success) {
				ActionMenuData data = ModulePageView.getPageData(view).status;
				ModulePageView.setLoading(view, false);
				ModulePageView.getProgressDialog(view).dismiss();
				ModulePageView.getHandler(view).post(new ModulePageLoadCallback(this, data));
			} else {
				// Unlike the failure paths, this path leaves the loading flag set.
				ModulePageView.refreshPage(view);
				ModulePageView.getProgressDialog(view).dismiss();
			}
		} catch (final Exception e) {
			e.printStackTrace();

			ModulePageView.setLoading(view, false);
			ModulePageView.getProgressDialog(view).dismiss();
			ModulePageView.getHandler(view).post(new ModulePageErrorDialog(this,e));
		}
	}
}
