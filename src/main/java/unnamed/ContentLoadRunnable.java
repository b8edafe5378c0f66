/*
 * Runs one load of a content page off the UI thread. It reads display settings, fetches the page
 * info through ApiClient, and then either posts ContentLoadedRunnable to the view's handler on
 * success or opens the action dialog on a failed status. Any exception clears the loading flag,
 * dismisses the progress dialog and posts ContentLoadErrorRunnable.
 */
package unnamed;

import cn.zhui.client2663710.view.ContentShowView;

public final class ContentLoadRunnable implements Runnable {
	final ContentShowView contentView;

	public ContentLoadRunnable(ContentShowView view) {
		this.contentView = view;
	}

	@Override
	public final void run() {

		try {
			// While loading is set, further runs do nothing; it is checked and set together, so of
			// two links tapped at once only one loads. It is cleared on success, on exception, and
			// by GetActionDialog after a failed result.
			boolean idle;
			synchronized (this) {
				idle = !this.contentView.loading;
				this.contentView.loading = true;
			}
			if (idle) {
				ApiClient.logDebug("AppDebug",
						"screenwidth" + this.contentView.screenwidth + ":");
				// Page 1 starts from an empty content buffer, while later pages keep what is
				// already there.
				if (this.contentView.CurrentPage == 1) {
					this.contentView.webcontent = new StringBuilder();
				}
				int NoOptimize = this.contentView.prefs.getInt("NoOptimize", 0);
				this.contentView.NightMode = this.contentView.prefs.getBoolean(
						"NightMode", false);

				this.contentView.contentshowInfo = ApiClient.getContentShowInfo(
						this.contentView.context,
						this.contentView.actionItem.zoneId,
						this.contentView.actionItem.actionId,
						this.contentView.url,
						this.contentView.actionItem.actionParam,
						this.contentView.CurrentPage,
						NoOptimize,
						this.contentView.NavID,
						this.contentView.Refresh,
						this.contentView.screenwidth,
						this.contentView.actionItem,
						this.contentView.Refresh == "1");

				// Refresh goes back to "0" once used, so only the load right after it is set asks
				// for a refresh.
				this.contentView.Refresh = "0";
				this.contentView.progressDialog.dismiss();
				ApiClient.logDebug("AppDebug", "EndLoadingHtml");
				if (!this.contentView.contentshowInfo.status.success) {
					// 判断是否需要立刻弹出界面
					contentView.progressDialog.dismiss();
					ActionMenuData actionDialogInfo = this.contentView.contentshowInfo.status;

					this.contentView.GetActionDialog(this.contentView.context,
							actionDialogInfo);
				} else {
					// 准备加载数据
					contentView.mHandler.post(new ContentLoadedRunnable(this));
					// Posting to mHandler moves the display work onto the handler's thread, away
					// from this background thread.
					contentView.loading = false;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			this.contentView.loading = false;
			this.contentView.progressDialog.dismiss();
			contentView.mHandler.post(new ContentLoadErrorRunnable(this, ex));
		}
	}
}
