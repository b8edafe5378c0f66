/*
 * A RefreshCallback that hands its module page view to the static ModulePageView.loadPage when
 * fired.
 */
package unnamed;

import cn.zhui.client2663710.view.ModulePageView;

public final class ModulePageLoadAction implements RefreshCallback {
	private ModulePageView pageView;

	public ModulePageLoadAction(ModulePageView view) {
		this.pageView = view;
	}

	@Override
	public final void onAction() {
		ModulePageView.loadPage(this.pageView);
	}
}
