/*
 * An ActionCallback that hands its module page view to the static ModulePageView.reloadPage when
 * fired.
 */
package unnamed;

import cn.zhui.client2663710.view.ModulePageView;

public final class ModulePageReloadAction implements ActionCallback {
	private ModulePageView pageView;

	public ModulePageReloadAction(ModulePageView view) {
		pageView = view;
	}

	@Override
	public final void onAction() {
		ModulePageView.reloadPage(pageView);
	}
}
