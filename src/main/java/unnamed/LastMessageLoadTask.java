/*
 * Fetches the latest messages in the background, then either opens BaseActivity with the result or
 * embeds a message list view in a given container, as mode decides. The constructor shows a
 * loading dialog, doInBackground calls fetchLastMessage, and onPostExecute branches on the result
 * and always dismisses the dialog. The context is cast to Activity and BaseActivity, so it must be
 * one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout.LayoutParams;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.LayoutRelative;
import cn.zhui.client2663710.view.WeShopMessageLastListView;

/**
 * 微淘导航获取最新消息任务类
 *
 */
public final class LastMessageLoadTask extends AsyncTask {
	private Context context;
	private ActionItem actionItem;
	/**
	 * A negative value embeds the list in container; 0 starts the activity; 1 starts it for a
	 * result with request code 60234; any other positive value builds the intent but starts
	 * nothing.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private LayoutParams layoutParams;
	private Intent intent;
	private LoadingDialog loadingDialog;
	private LastMessageResult result;

	/**
	 * 获取最新消息
	 */
	@Override
	protected LastMessageResult doInBackground(Object... params) {
		return fetchLastMessage();
	}

	@Override
	protected void onPostExecute(Object result) {
		final LastMessageResult lastMessageResult = (LastMessageResult)result;
		if (lastMessageResult != null) {
			// 判断是否执行成功
			if (lastMessageResult.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("LastMsgItemInfo", this.result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zoneId);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepInHistory, the opened activity is kept out of the back stack.
					if (!actionItem.keepInHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity)context).startActivityForResult(
							intent,
							60234
						);
					}
				} else {
					WeShopMessageLastListView lastListView = new WeShopMessageLastListView(context);
					lastListView.setLayoutParams(layoutParams);
					lastListView.setData((BaseActivity) context, this.result);
					container.addView(lastListView);
				}
			} else {
				// A response whose status reports failure shows that status's own message.
				ActionDispatcher.showMessage((Activity) context, lastMessageResult.status.message, lastMessageResult.status);
			}
		} else {
			// A null result means the fetch threw, so a generic load error is shown.
			ActionDispatcher.showMessage(
				(Activity) context, 
				context.getString(R.string.msg_data_load_error), 
				null
			);
		}
		loadingDialog.dismiss();
		super.onPostExecute(result);
	}

    /**
     * 微淘导航获取最新消息任务构造方法
     */
	public LastMessageLoadTask(
		Context context, ActionItem actionItem, int mode, InnerItem innerItem, 
		LayoutRelative container, LayoutParams layoutParams
	) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown here rather than in onPreExecute, so the task must be built on the
		// UI thread.
		this.loadingDialog = LoadingDialog.create(this.context);
		this.loadingDialog.show();
	}

	/**
	 * 获取最新消息
	 */
	private LastMessageResult fetchLastMessage() {
		try {
			// On an exception the field keeps its earlier value, which is null for a fresh task,
			// and onPostExecute then reports a load error.
			result = ApiClient.getLastMessages(context, 20, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
