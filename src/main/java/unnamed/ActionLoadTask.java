/*
 * Fetches an action's response off the UI thread, then either opens it in a BaseActivity or embeds
 * it as an ActionView in a given container. The constructor shows a loading dialog at once,
 * doInBackground stores the fetched response in the result field, and onPostExecute reads that
 * field on the UI thread, routes by openMode, reports a failed status or a missing response
 * through ActionDispatcher.showMessage, and dismisses the dialog on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.LayoutRelative;
import cn.zhui.client2663710.view.ActionView;

/**
 * ActionView被加载时的异步调用方法
 * 
 */
public final class ActionLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private ActionResponse result;
	private LoadingDialog dialog;
	private int shareType;
	private String actionParam;
	private int openMode; // 0=new activity;1=subactivity;-1=view;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private Intent intent;

	public ActionLoadTask(Context context, ActionItem actionItem, String actionParam,
			int shareType, int openMode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.openMode = openMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		this.actionParam = actionParam;
		// The dialog appears as soon as the task is built, before execute is called, and stays up
		// until onPostExecute dismisses it.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchResult();
	}

	@Override
	protected final void onPostExecute(Object unused) {
		// result stays null when fetchResult caught an exception, which leads to the generic
		// load-source notice below.
		if (result != null) {
			if (result.status.success) {
				// openMode 0 starts the activity normally, 1 starts it for a result with request
				// code 60234, and a negative mode skips the intent and adds an ActionView to the
				// container instead.
				if (this.openMode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ApiFormShowList", result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zoneId);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					intent.putExtra("ShareType", shareType);
					// Items not marked keepInHistory get FLAG_ACTIVITY_NO_HISTORY, so the opened
					// screen leaves the back stack once the user navigates away from it.
					if (!actionItem.keepInHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.openMode == 0) {
						context.startActivity(intent);
					} else if (this.openMode == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}

				} else {
					// This branch casts context to BaseActivity and uses container and
					// layoutParams, so those must be valid whenever openMode is negative.
					ActionView settings = new ActionView(context);
					settings.setLayoutParams(layoutParams);
					settings.setup((BaseActivity) context, actionItem, result, 0);
					container.addView(settings);
				}
			} else {
				// Both failure paths cast context to Activity.
				ActionDispatcher.showMessage((Activity) context, result.status.message, result.status);
			}
		} else {
			ActionDispatcher.showMessage((Activity) context, context.getString(R.string.s_notice_load_src),
					null);
		}

		dialog.dismiss();
		super.onPostExecute(unused);
	}

	private ActionResponse fetchResult() {
		try {
			// The request parameter is the item's own actionParam with this task's actionParam
			// appended, e.g. "a=1" plus "&b=2" gives "a=1&b=2"; the ActionParam intent extra above
			// carries only the item's part.
			this.result = ApiClient.fetchAction(context, actionItem.zoneId, actionItem.actionId, actionItem.sourceId,
					actionItem.actionParam + this.actionParam, actionItem, false);

		} catch (Exception e) {
			// Any exception is printed and swallowed, leaving result null for onPostExecute.
			e.printStackTrace();
		}
		return result;
	}

}
