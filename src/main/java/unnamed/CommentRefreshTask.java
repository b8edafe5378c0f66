package unnamed;

import cn.zhui.client2663710.view.WeShopCommentListView;

/**
 * 刷新评论列表第一页
 */
public final class CommentRefreshTask implements Runnable
{

	private WeShopCommentListView view;

	public CommentRefreshTask(WeShopCommentListView paramWeShopCommentListView)
	{
		view = paramWeShopCommentListView;
	}

	@Override
	public final void run()
	{
		try
		{
			// Fetches page 1, 20 per page, from the list of the action type (tag comments for 222).
			CommentListResult result = WeShopCommentListView.getActionItem(view).actionType == 222 ? ApiClient
					.loadShopComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, 1, 20)
					: ApiClient.loadComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, 1, 20);

			// The fetched result replaces the stored one only when it succeeded; the list update
			// clears the old rows on the UI thread.
			if (result.status.success)
			{
				WeShopCommentListView.setResult(view, result);
				WeShopCommentListView.postListUpdate(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
