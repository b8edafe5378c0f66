/*
 * When the reply tab (tab 1) is not already current, shows the progress dialog and posts
 * WeiboDetailReplyTabRunnable to the page's main handler with a 500 ms delay; a tap on the current
 * tab does nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2663710.view.WeiboDetailPageView;

/**
 * 微淘详情回复选项卡点击事件监听器
 *
 */
final class WeiboDetailReplyTabListener implements OnClickListener {
	final WeiboDetailContext holder;

	WeiboDetailReplyTabListener(WeiboDetailContext holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (WeiboDetailPageView.getCurrentTab(holder.pageView) != 1) {
			WeiboDetailPageView.getProgressDialog(holder.pageView).show();
			WeiboDetailPageView.getMainHandler(holder.pageView).postDelayed(new WeiboDetailReplyTabRunnable(this), 500);
		}
	}
}
