/*
 * Steps the inner WebView back, or finishes the activity when it cannot go back.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.InnerWebView;

public final class InnerBackClickListener implements View.OnClickListener {

	private InnerWebView view;

	public InnerBackClickListener(final InnerWebView view) {
		this.view = view;
	}

	public void onClick(View v) {
		if (view.webView.canGoBack()) {
			view.webView.goBack();
			// The forward icon is shown as enabled when historyforward holds more than one entry
			// or the WebView can go forward.
			if (view.historyforward.size() > 1 || view.webView.canGoForward()) {
				view.forward.setImageResource(R.drawable.t_forward);
			} else {
				view.forward.setImageResource(R.drawable.t_forward_d);
			}
		} else {
			view.context.finish();
		}
	}
}
