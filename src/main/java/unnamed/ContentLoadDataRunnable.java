/*
 * Loads the view's generated HTML into its web view as a string with an empty base URL.
 */
package unnamed;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentLoadDataRunnable implements Runnable {
	private ContentShowView contentView;

	public ContentLoadDataRunnable(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final void run() {
		try {
			// Network images stay blocked until ContentWebViewClient.onPageFinished unblocks them,
			// so the text shows first.
			contentView.webView.getSettings().setBlockNetworkImage(true);

			ApiClient.logDebug("AppDebug", "ReadyLoadData");
			contentView.webView.loadDataWithBaseURL("",
					contentView.getHtml(), "text/html", "utf-8", "");
			ApiClient.logDebug("AppDebug", "StartLoadData");
		} catch (Exception e) {
		}
	}
}
