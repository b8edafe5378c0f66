/*
 * Draws the stored page data. A non-empty html string is loaded into the web view with the server
 * URL as base, so relative links resolve against it, and the native layout is hidden. Otherwise
 * the web view is hidden, and the layout gets the page's background colour and image and the
 * renderer's output. Both branches then clear the loading flag and report that the refresh is
 * finished.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2663710.view.ModulePageView;

/**
 * 根据页面数据更新UI
 */
public final class ModulePageRefreshTask implements Runnable{

	private ModulePageView view;

	public ModulePageRefreshTask(ModulePageView view)
	{
		this.view = view;
	}

	@Override
	public final void run() {
		if (!ModulePageView.getPageData(view).html.equals("")) {
			ModulePageView.getContentLayout(view).setVisibility(View.GONE);
			ModulePageView.getWebView(view).setVisibility(View.VISIBLE);

			String baseUrl = UrlConfig.getServerUrl(ModulePageView.getActivity(view), "");
			ModulePageView.getWebView(view).loadDataWithBaseURL(baseUrl, ModulePageView.getPageData(view).html, "text/html","utf-8", "");
		} else {
			ModulePageView.getWebView(view).setVisibility(View.GONE);
			ModulePageView.getContentLayout(view).setVisibility(View.VISIBLE);

			// Transparent counts as unset, so the layout keeps the background colour it already
			// has.
			if (ModulePageView.getPageData(view).backgroundColor != Color.TRANSPARENT) {
				ModulePageView.getContentLayout(view).setBackgroundColor(ModulePageView.getPageData(view).backgroundColor);
			}

			// A null or empty image name skips the background image task.
			if (ModulePageView.getPageData(view).backgroundImage != null && !ModulePageView.getPageData(view).backgroundImage.equals("")) {
				new BackgroundImageTask(ModulePageView.getActivity(view), ModulePageView.getContentLayout(view), ModulePageView.getPageData(view).backgroundImage).execute();
			}

			ModulePageView.getRenderer(view).render(ModulePageView.getPageData(view), ModulePageView.getActivity(view));
		}
		ModulePageView.setLoading(view, false);
		ModulePageView.onRefreshFinished(view);
	}

}
