/*
 * Loads a page description in the background while a loading dialog is up. It then opens the page
 * in a new BaseActivity, or builds a matching page view inside a given container. The dialog is
 * shown in the constructor and dismissed in onPostExecute, so the task must be created and run on
 * the UI thread with an Activity as context. actionItem.viewType picks both the loading call and
 * the embedded view class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.LayoutRelative;
import cn.zhui.client2663710.view.CommodityDetailPageView;
import cn.zhui.client2663710.view.ContentShowView;
import cn.zhui.client2663710.view.PersonDetailPageView;
import cn.zhui.client2663710.view.WeiboDetailPageView;

public final class HtmlPageLoadTask extends AsyncTask {

	private Context context;

	private ActionItem actionItem;

	private HtmlPage page;

	private Intent intent;

	/**
	 * 0 starts the activity, 1 starts it for a result, and a negative value embeds the page into
	 * container.
	 */
	private int openMode;

	private InnerItem innerItem;

	private LayoutRelative container;

	private RelativeLayout.LayoutParams layoutParams;

	private LoadingDialog dialog;

	private String url;

	public HtmlPageLoadTask(Context context, ActionItem actionItem, String url,
			int openMode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.url = url;
		dialog = LoadingDialog.create(this.context);
		dialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadPage();
	}

	/**
	 * Runs on the background thread. Any exception is printed and swallowed, so page keeps its
	 * earlier value, which is null on a first run. onPostExecute reports a null page as a load
	 * failure.
	 */
	private HtmlPage loadPage() {
		try {
			switch (actionItem.viewType) {
				case 2:
					// Types 2, 3 and 301 fetch detail data at a fixed width of 200, with url
					// appended to actionParam.
					page = ApiClient.loadCommodityDetail(context, actionItem.zoneId,
							actionItem.actionId, "", actionItem.actionParam + url, 1, 0,
							"", "", 200, actionItem, true);
					break;
				case 3:
					page = ApiClient.loadDetailPage(context, actionItem.zoneId,
							actionItem.actionId, "", actionItem.actionParam + url, 1, 0,
							"", "", 200, actionItem, true);
					break;
				case 301:
					page = ApiClient.loadDetailPage(context, actionItem.zoneId,
							actionItem.actionId, "", actionItem.actionParam + url, 1,
							0, "", "", 200, actionItem, true);
					break;
				default:
					DisplayMetrics metrics = new DisplayMetrics();
					((Activity) context).getWindowManager().getDefaultDisplay()
							.getMetrics(metrics);
					// This is the display width less 40 px, so 720 becomes 680. A 40 px wide
					// display would give 0, so 280 is used in that case.
					int showwidth = metrics.widthPixels - 40;
					if (showwidth == 0)
						showwidth = 280;
					SharedPreferences sp = context.getSharedPreferences("htmlshow",
							Context.MODE_PRIVATE);
					// The NoOptimize value from the private htmlshow preferences is passed as the
					// page type, or 0 when it is unset.
					int page_type = sp.getInt("NoOptimize", 0);
					page = ApiClient.getContentShowInfo(context, actionItem.zoneId,
							actionItem.actionId, actionItem.sourceId,
							actionItem.actionParam + url, 1, page_type, "", "",
							showwidth, actionItem, false);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}

	@Override
	protected void onPostExecute(Object result) {
		page = (HtmlPage) result;
		if (page != null) {
			if (page.status.success) {
				if (openMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HtmlPageInfo", page);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zoneId);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepInHistory, the new activity gets FLAG_ACTIVITY_NO_HISTORY and is
					// not kept on the back stack once the user leaves it.
					if (!actionItem.keepInHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// openMode 1 uses request code 60234, so the caller's onActivityResult must
					// match that code.
					if (openMode == 0) {
						context.startActivity(intent);
					} else if (openMode == 1) {
						((Activity) context).startActivityForResult(
								intent, 60234);
					}
				} else {
					// A negative open mode embeds the page view into the given container
					switch (actionItem.viewType) {
						// Type 0 and any unlisted type both get a ContentShowView. For init, the
						// context must be a BaseActivity.
						case 0:
							ContentShowView contentShowView = new ContentShowView(context);
							contentShowView.setLayoutParams(layoutParams);
							contentShowView.init((BaseActivity) context,
									actionItem, page);
							container.addView(contentShowView);
							break;
						case 2:
							CommodityDetailPageView commodityDetailPageView = new CommodityDetailPageView(
									context);
							commodityDetailPageView
									.setLayoutParams(layoutParams);
							commodityDetailPageView.init(
									(BaseActivity) context,
									actionItem, page);
							container.addView(commodityDetailPageView);
							break;
						case 3:
							WeiboDetailPageView weiboDetailPageView = new WeiboDetailPageView(
									context);
							weiboDetailPageView.setLayoutParams(layoutParams);
							weiboDetailPageView.init((BaseActivity) context,
									actionItem, page);
							container.addView(weiboDetailPageView);
							break;
						case 301:
							PersonDetailPageView personDetailPageView = new PersonDetailPageView(
									context);
							personDetailPageView.setLayoutParams(layoutParams);
							personDetailPageView.init((BaseActivity) context,
									actionItem, page);
							container.addView(personDetailPageView);
							break;
						default:
							ContentShowView contentShowView2 = new ContentShowView(context);
							contentShowView2.setLayoutParams(layoutParams);
							contentShowView2.init((BaseActivity) context,
									actionItem, page);
							container.addView(contentShowView2);
							break;
					}
				}
			} else {
				ActionDispatcher.showMessage((Activity) context,
						page.status.message, page.status);
			}
		} else {
			ActionDispatcher.showMessage((Activity) context,
					context.getString(R.string.s_notice_load_src), null);
		}
		// Reached on every branch above, so the dialog opened in the constructor is dismissed.
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
