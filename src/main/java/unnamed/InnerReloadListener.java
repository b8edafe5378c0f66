/*
 * Reloads the inner WebView's current page on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.InnerWebView;

public final class InnerReloadListener implements View.OnClickListener {

	private InnerWebView view;

	public InnerReloadListener(final InnerWebView view) {
		this.view = view;
	}

	public void onClick(View v) {
		view.webView.reload();
	}

}
