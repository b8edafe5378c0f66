/*
 * Drives the content view's web view. Link taps become app actions, content reloads or plain
 * loads; visited URLs go into the back history; images are unblocked when a page finishes; and
 * load errors are posted to the view's handler. IsOrgURL, set in shouldOverrideUrlLoading, decides
 * in doUpdateVisitedHistory whether a URL joins the back history.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
	final ContentShowView contentView;
	private HtmlPage actionGroup;

	public ContentWebViewClient(ContentShowView view,
			HtmlPage page) {
		this.contentView = view;
		this.actionGroup = page;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError e) {
		handler.cancel();
	}

	@Override
	public final void onReceivedError(WebView view, final int errorCode,
			final String description, String failingUrl) {
		this.contentView.mHandler.post(new PageErrorRunnable(this,
				description));
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		ApiClient.logDebug("AppDebug", "onPageStarted:" + url);
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		if (!isReload) {
			contentView.historyforward.clear();
			// Only URLs that both start with the server URL and contain Jump.aspx? are left out of
			// the back history.
			if (contentView.IsOrgURL
					&& (url.indexOf("Jump.aspx?") < 0 || !url
							.startsWith(UrlConfig.getServerUrl(
									view.getContext(), "")))) {
				contentView.historyback.push(new HistoryEntry(url,
						false, true));
			}
		}
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		ApiClient.logDebug("AppDebug", "onPageFinished");
		// Undoes the image blocking set before the load.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		// The forward button shows its dimmed icon when there is at most one forward entry and the
		// web view cannot go forward.
		if (contentView.historyforward.size() <= 1
				&& !contentView.webView.canGoForward()) {
			contentView.forward
					.setImageResource(R.drawable.t_forward_d);
		} else {
			contentView.forward
					.setImageResource(R.drawable.t_forward);
		}
		new PageVisitTask(contentView.context, url, 0).execute();
		super.onPageFinished(view, url);

	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		UrlAction urlAction = ApiClient
				.parseUrl(contentView.context, url);
		contentView.IsOrgURL = urlAction.isOrgUrl;
		// The reload case is checked first, so it wins over the URL's type; an empty url or navId
		// keeps the current value.
		if (urlAction.reload) {
			if (!urlAction.url.equals("")) {
				contentView.url = urlAction.url;
			}
			if (!urlAction.navId.equals("")) {
				contentView.NavID = urlAction.navId;
			}
			new Thread(contentView.loadContent).start();
			this.contentView.mHandler.post(new LoadStartedRunnable(
					this));
		} else if (urlAction.type == UrlActionType.ACTION) {
			// The param is an index into the action items: an index past the end is ignored, and a
			// non-numeric param throws NumberFormatException.
			if (this.actionGroup.actionItems.size() > Integer
					.parseInt(urlAction.param)) {
				ActionItem actionItem = actionGroup.actionItems
						.get(Integer
								.parseInt(urlAction.param));
				ActionDispatcher.dispatch(contentView.context, actionItem, null);
			}
		} else if (urlAction.isOrgUrl) {
			super.shouldOverrideUrlLoading(view, url);
			// Only this branch returns false, which lets the web view load the URL itself; every
			// other URL is handled here.
			return false;
		} else if (urlAction.type == UrlActionType.ACTIONGROUP) {
			int contentID = Integer.parseInt(urlAction.param);
			ApiClient.parseUrl(contentView.context, "actionitems:"
					+ contentID);
			return true;
		}
		return true;
	}
}
