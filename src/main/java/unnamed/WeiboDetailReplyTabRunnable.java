/*
 * Switches the detail page to the reply tab on the main thread: it recolours both tab labels,
 * attaches the reply adapter to the shared list view, points the page's reload action at the
 * replies, then dismisses the progress dialog the listener opened and records tab 1 as current.
 */
package unnamed;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeiboDetailPageView;

/**
 * 微淘详情回复选项卡处理线程
 *
 */
final class WeiboDetailReplyTabRunnable implements Runnable {
	private WeiboDetailReplyTabListener parent;

	WeiboDetailReplyTabRunnable(WeiboDetailReplyTabListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		WeiboDetailPageView.getCommentTabLabel(parent.holder.pageView).setTextColor(
			parent.holder.pageView.getResources().getColor(R.color.bg_weibo_tab)
		);
		WeiboDetailPageView.getReplyTabLabel(parent.holder.pageView).setTextColor(
			parent.holder.pageView.getResources().getColor(R.color.bg_weibo_tab_selected)
		);
		// The reply adapter is built once and reused on later switches. With no replies it stays
		// null, and the list is emptied.
		if (WeiboDetailPageView.getReplyAdapter(parent.holder.pageView) == null) {
			// Clearing the list first keeps the other tab's rows from staying visible when there
			// are no replies.
			WeiboDetailPageView.getListView(parent.holder.pageView).setAdapter(null);
			if (parent.holder.detail.replies != null && parent.holder.detail.replies.items.size() > 0) {
				WeiboDetailPageView.setReplyAdapter(
					parent.holder.pageView, 
					new WeiboCommentAdapter(parent.holder.pageView, parent.holder.activity, parent.holder.detail.replies.items)
				);
				if (parent.holder.detail.replies.reloadAction != null) {
					// The adapter holds the detail's own reply list, so the reload row is appended
					// to it; because the adapter is built once, this happens only once.
					WeiboDetailPageView.getReplyAdapter(parent.holder.pageView).items.add(
						new HeaderItem(
							WeiboDetailPageView.getActivity(parent.holder.pageView).getString(R.string.msg_reload_to_detail)
						)
					);
					WeiboDetailPageView.setReloadAction(
						parent.holder.pageView,
						parent.holder.detail.replies.reloadAction
					);
				}
				WeiboDetailPageView.getListView(parent.holder.pageView).setAdapter(
			  		WeiboDetailPageView.getReplyAdapter(parent.holder.pageView)
				);
			}
		} else {
			// The tab's list is the one its reload row pages.
			WeiboDetailPageView.setReloadAction(parent.holder.pageView, parent.holder.detail.replies.reloadAction);
			WeiboDetailPageView.getListView(parent.holder.pageView).setAdapter(
		  		WeiboDetailPageView.getReplyAdapter(parent.holder.pageView)
			);
		}
		WeiboDetailPageView.getProgressDialog(parent.holder.pageView).dismiss();
		// Setting the tab last lets the listener ignore later taps on this tab.
		WeiboDetailPageView.setCurrentTab(parent.holder.pageView, (byte)1);
	}
}
