/*
 * Moves the inner WebView forward one page, and does nothing when it has no forward history.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.InnerWebView;

public final class InnerForwardListener implements View.OnClickListener {

	private InnerWebView view;

	public InnerForwardListener(final InnerWebView view) {
		this.view = view;
	}

	public void onClick(View v) {
		if (view.webView.canGoForward())
			view.webView.goForward();
	}

}
