/*
 * Posted by the module page load task when the fetched status reports failure. When run, it passes
 * that status and the view's activity to the view's showResult.
 */
package unnamed;

import cn.zhui.client2663710.view.ModulePageView;

/**
 * 显示加载结果
 */
final class ModulePageLoadCallback implements Runnable {
	private ModulePageLoadTask loader;
	private ActionMenuData result;

	ModulePageLoadCallback(ModulePageLoadTask paramLoader, ActionMenuData paramResult)
	{
		loader = paramLoader;
		result = paramResult;
	}

	@Override
	public final void run() {
		loader.view.showResult(ModulePageView.getActivity(loader.view), result);
	}

}
