/*
 * Merges the view's stored load result into its comment list. On refresh the old rows are cleared
 * first, then the result's comments are appended. When the current page is 1 or less, a new
 * adapter is built over the list and set on the list view; later pages only notify the existing
 * adapter. The loading flag is cleared at the end of run whichever branch was taken.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * 用加载结果更新评论列表
 */
public final class CommentListUpdateTask implements Runnable {

	private WeShopCommentListView view;

	public CommentListUpdateTask(WeShopCommentListView paramWeShopCommentListView) {
		view = paramWeShopCommentListView;
	}

	@Override
	public final void run() {

		//如果是刷新，先清空原有列表数据
		if (WeShopCommentListView.isRefreshing(view)) {
			WeShopCommentListView.getComments(view).clear();
		}

		// An empty result leaves the list and adapter unchanged, except on refresh, where the
		// cleared list gets a new adapter.
		if (WeShopCommentListView.getResult(view).comments.size() > 0 || WeShopCommentListView.isRefreshing(view)) {
			//数据绑定到列表中
			for (CommentItem c : (ArrayList<CommentItem>) WeShopCommentListView.getResult(view).comments) {
				WeShopCommentListView.getComments(view).add(c);
			}

			// 适配器更新数据
			if (WeShopCommentListView.getCurrentPage(view) > 1) {
				WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
			} else {
				WeShopCommentListView.setCommentAdapter(view, new CommentListAdapter(
						view,
						WeShopCommentListView.getActivity(view),
						WeShopCommentListView.getAdapterConfig(view),
						WeShopCommentListView.getComments(view)));
				WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getAdapter(view));
			}
		}

		// Reached after every branch above, including an empty result with no refresh.
		WeShopCommentListView.setLoading(view, false);
	}
}
