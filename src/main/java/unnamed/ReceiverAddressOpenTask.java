/*
 * Fetches the receiver address list on a background thread while a loading dialog is showing, then
 * acts on the result on the UI thread. A mode of 0 starts an activity with the result, 1 starts it
 * for a result, and a negative mode adds an address management view to the given container. A
 * failed status or a null result shows a message instead, and the dialog is then dismissed.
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
import cn.zhui.client2663710.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressOpenTask extends AsyncTask {
	private Context context;
	private ReceiverInfoBean receiverInfo;
	private ActionItem actionItem;
	private RelativeLayout.LayoutParams layoutParams;
	private int mode;
	private LoadingDialog progressDialog;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;

	public ReceiverAddressOpenTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown from the constructor, so the task has to be created on the UI
		// thread. onPostExecute dismisses it.
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}

	/**
	 * Keeps the fetched list in the field as well, because onPostExecute reads it from there for
	 * the intent and the view. On an exception, the trace is printed and the field's earlier value
	 * is returned, which is null on a first run.
	 */
	private ReceiverInfoBean fetchReceiverInfo() {
		try {
			this.receiverInfo = ApiClient.getReceiverList(this.context);
			return this.receiverInfo;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return this.receiverInfo;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return fetchReceiverInfo();
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		// The value is null when the fetch threw on a first run, or when the client returned null.
		ReceiverInfoBean receiverinfobean = (ReceiverInfoBean) paramObject;
		if (receiverinfobean != null) {
			if (receiverinfobean.status.success) {

				if (mode >= 0) {
					// The intent carries the whole list and the action item, plus several fields
					// of the action item as separate extras.
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ReceiverInfo", this.receiverInfo);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zoneId);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Actions that are not kept in history open without leaving an entry in the
					// back stack.
					if (!this.actionItem.keepInHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						this.context.startActivity(this.intent);
					} else if (mode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					// A negative mode embeds the management view in the container with the given
					// layout params, in place of opening an activity. The context must be a
					// BaseActivity for this bind.
					WeShopReceiverAddressMgtView weshopreceiveraddressmgtview = new WeShopReceiverAddressMgtView(this.context);
					weshopreceiveraddressmgtview.setLayoutParams(this.layoutParams);
					weshopreceiveraddressmgtview.bind((BaseActivity) this.context, this.receiverInfo);
					this.container.addView(weshopreceiveraddressmgtview);
				}
			} else {
				// Both message paths cast the context to Activity, so the context must be an
				// Activity here.
				ActionDispatcher.showMessage((Activity) this.context, receiverinfobean.status.message, receiverinfobean.status);
			}
		} else {
			ActionDispatcher.showMessage((Activity) this.context, this.context.getString(R.string.s_notice_load_src), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(receiverinfobean);
	}
}
