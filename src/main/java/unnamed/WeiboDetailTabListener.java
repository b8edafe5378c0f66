/*
 * When the comment tab (tab 2) is not already current, shows the progress dialog and has the
 * page's main handler run WeiboDetailTabRunnable after 500 ms; a tap on the current tab is
 * ignored.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2663710.view.WeiboDetailPageView;

/**
 * 微淘详情标签点击事件
 *
 */
final class WeiboDetailTabListener implements OnClickListener {
	final WeiboDetailContext holder;

	WeiboDetailTabListener(WeiboDetailContext holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.getCurrentTab(this.holder.pageView) != 2) {
			WeiboDetailPageView.getProgressDialog(this.holder.pageView).show();
			WeiboDetailPageView.getMainHandler(this.holder.pageView).postDelayed(new WeiboDetailTabRunnable(this), 500);
		}
	}
}
