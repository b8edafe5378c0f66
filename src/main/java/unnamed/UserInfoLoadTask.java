/*
 * Fetches the current user's info in the background, then on the UI thread either opens
 * BaseActivity with it or adds a WeShopUserInfoView to the given container, depending on
 * launchMode. A loading dialog is shown from the constructor and dismissed after every outcome.
 * Failures show a message through ActionDispatcher.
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
import cn.zhui.client2663710.view.WeShopUserInfoView;

public final class UserInfoLoadTask extends AsyncTask {
	private Intent intent;
	private UserInfoResult userInfo;
	private Context context;
	private ActionItem actionItem;
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String plusParams;
	private LoadingDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] arrayOfObj) {
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		UserInfoResult userInfoResult = (UserInfoResult) result;
		// A null result means the fetch threw or returned nothing, and the user sees the
		// tipnetwork message.
		if (userInfoResult != null) {
			if (userInfoResult.result.success) {
				// launchMode 0 starts the activity, 1 starts it for a result, and a negative value
				// shows the info inline in the container.
				if (this.launchMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("UserInfo", this.userInfo);
					this.intent.putExtra("PlusParams", plusParams);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zoneId);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Unless the item asks to stay in history, the new activity is not kept on the
					// back stack once the user leaves it.
					if (!actionItem.keepInHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.launchMode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.launchMode == 1) {
						((Activity) this.context).startActivityForResult(
								this.intent, 60234);
					}
				} else {
					WeShopUserInfoView userInfoPageView;
					userInfoPageView = new WeShopUserInfoView(this.context);
					userInfoPageView.setLayoutParams(this.layoutParams);
					// This path casts context to BaseActivity, while the message paths and mode 1
					// cast it to Activity, so context must be one of these.
					userInfoPageView.bindUserInfo((BaseActivity) this.context,
							this.userInfo, plusParams);
					this.container.addView(userInfoPageView);
				}
			} else {
				ActionDispatcher.showMessage((Activity) this.context,
						userInfoResult.result.message, userInfoResult.result);
			}
		} else {
			ActionDispatcher.showMessage((Activity) this.context,
					this.context.getString(R.string.tipnetwork), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(userInfoResult);
	}

	/**
	 * The loading dialog is shown during construction, so the task must be created on the UI
	 * thread; the dialog stays up until onPostExecute.
	 */
	public UserInfoLoadTask(Context context, ActionItem actionItem,
			String plusParams, int launchMode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		this.progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	/**
	 * Any exception is printed and not rethrown; the userInfo field is then returned as it stands,
	 * which is null if it was never set.
	 */
	private UserInfoResult loadUserInfo() {
		try {
			this.userInfo = ApiClient.getUserInfo(context);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return userInfo;
	}
}
