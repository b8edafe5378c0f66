/*
 * Records visited pages for the inner web view, reports load errors and page titles through the
 * view's handler, and decides which links the WebView loads itself. When a page finishes, it
 * unblocks network images, stores the title in OrgTitle, syncs cookies and runs a PageVisitTask
 * for the url.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Iterator;
import java.util.List;

import cn.zhui.client2663710.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
	final InnerWebView view;

	public InnerWebViewClient(final InnerWebView view) {
		this.view = view;
	}

	public void onReceivedError(WebView webview, int errorcode,
								String description, String failingUrl) {
		view.mHandler.post(new ErrorPostRunnable(this, description));
	}

	@TargetApi(8)
	public void onReceivedSslError(WebView webview,
								   SslErrorHandler sslerrorhandler, SslError ssl) {
		// Every SSL error cancels the request, so such pages do not load.
		sslerrorhandler.cancel();
	}

	public void doUpdateVisitedHistory(WebView webview, String url,
									   boolean isReload) {
		// URLs that both contain Jump.aspx? and start with the server URL are not recorded in
		// historyback. All other URLs are pushed.
		if (url.indexOf("Jump.aspx?") < 0
				|| !url.startsWith(UrlConfig.getServerUrl(webview.getContext(), "")))
			view.historyback.push(new HistoryEntry(url, false, true));
	}

	public void onPageFinished(WebView webview, String url) {
		webview.getSettings().setBlockNetworkImage(false);
		view.OrgTitle = webview.getTitle();
		// OrgTitle is never left null here, so InnerTitleCallback can set it directly.
		if (view.OrgTitle == null)
			view.OrgTitle = "";
		view.mHandler.post(new TitlePostRunnable(this));
		CookieSyncManager.getInstance().sync();
		new PageVisitTask(view.context, url, 0).execute();
		super.onPageFinished(webview, url);
	}

	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// Returning true keeps the WebView from loading the url itself. Only the link-handoff
		// branch and the isOrgUrl branch return false.
		boolean result = true;
		UrlAction urlAction = ApiClient.parseUrl(view.context, url);
		if (url.startsWith("http://redirect.simba.taobao.com")) {
			// Hand the link to the Taobao app when it is installed
			Uri simbaUri = Uri.parse(url);
			Intent simbaIntent = new Intent(Intent.ACTION_VIEW, simbaUri);
			List<ResolveInfo> simbaHandlers = view.context.getPackageManager().queryIntentActivities(
					simbaIntent, 0);
			Iterator<ResolveInfo> simbaIterator = simbaHandlers.iterator();
			while (simbaIterator.hasNext()) {
				ResolveInfo info = simbaIterator.next();
				if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
					simbaIntent.setPackage(info.activityInfo.packageName);
					view.context.startActivity(simbaIntent);
					break;
				}
			}
			// Returns false even when no matching app is found, so the WebView then loads the
			// link.
			result = false;
		} else if (urlAction.isOrgUrl) {
			super.shouldOverrideUrlLoading(webView, url);
			result = false;
		} else if (urlAction.type == UrlActionType.ACTIONGROUP) {
			int actionid = Integer.parseInt(urlAction.param);
			ApiClient.parseUrl(view.context, "actionitems:" + actionid);
			result = true;
		}
		return result;
	}

}
