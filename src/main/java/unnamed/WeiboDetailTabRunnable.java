/*
 * Switches the detail page to the comment tab on the main thread: it marks the comment label
 * selected and the reply label not, installs the comment adapter in the shared list view, sets the
 * page's reload action from the comments, closes the listener's progress dialog and records tab 2.
 */
package unnamed;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeiboDetailPageView;

/**
 * 微淘详情标签处理线程
 *
 */
final class WeiboDetailTabRunnable implements Runnable {
	private WeiboDetailTabListener parent;

	WeiboDetailTabRunnable(WeiboDetailTabListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		WeiboDetailPageView.getReplyTabLabel(this.parent.holder.pageView).setTextColor(
			this.parent.holder.pageView.getResources().getColor(R.color.bg_weibo_tab)
		);
		WeiboDetailPageView.getCommentTabLabel(this.parent.holder.pageView).setTextColor(
			this.parent.holder.pageView.getResources().getColor(R.color.bg_weibo_tab_selected)
		);
		// The comment adapter is built once and reused on later switches. With no comments it
		// stays null, and the list is emptied.
		if (WeiboDetailPageView.getCommentAdapter(this.parent.holder.pageView) == null) {
			// Emptying the list before the check means that with no comments the list is blank,
			// not showing the reply rows.
			WeiboDetailPageView.getListView(this.parent.holder.pageView).setAdapter(null);
			if (this.parent.holder.detail.comments != null && this.parent.holder.detail.comments.items.size() > 0) {
				WeiboDetailPageView.setCommentAdapter(
					parent.holder.pageView,
					new WeiboCommentAdapter(parent.holder.pageView, parent.holder.activity, parent.holder.detail.comments.items)
				);
				if (parent.holder.detail.comments.reloadAction != null) {
					// The reload row is appended to the detail's comment list itself, which the
					// adapter wraps, after the real comments, so it shows last.
					WeiboDetailPageView.getCommentAdapter(parent.holder.pageView).items.add(
						new HeaderItem(
							WeiboDetailPageView.getActivity(parent.holder.pageView).getString(R.string.msg_reload_to_detail)
						)
					);
					WeiboDetailPageView.setReloadAction(
						parent.holder.pageView,
						parent.holder.detail.comments.reloadAction
					);
				}
				WeiboDetailPageView.getListView(this.parent.holder.pageView).setAdapter(
			  		WeiboDetailPageView.getCommentAdapter(this.parent.holder.pageView)
				);
			}
		} else {
			// The tab's list is the one its reload row pages.
			WeiboDetailPageView.setReloadAction(parent.holder.pageView, parent.holder.detail.comments.reloadAction);
			WeiboDetailPageView.getListView(this.parent.holder.pageView).setAdapter(
		  		WeiboDetailPageView.getCommentAdapter(this.parent.holder.pageView)
			);
		}
		WeiboDetailPageView.getProgressDialog(this.parent.holder.pageView).dismiss();
		// Recorded only after the switch, so WeiboDetailTabListener skips repeat taps on this tab.
		WeiboDetailPageView.setCurrentTab(this.parent.holder.pageView, (byte)2);
	}
}
