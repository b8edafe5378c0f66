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
			// Always fetches page 1 of shop comments, 20 per page, whatever the action type.
			CommentListResult localCommentListResult = ApiClient
					.loadShopComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).actionParam, 1, 20);

			// Checks the result already stored in the view. The fetched result replaces it only
			// when that stored status was successful.
			if (WeShopCommentListView.getResult(view).status.success)
			{
				WeShopCommentListView.getComments(view).clear();
				WeShopCommentListView.setResult(view, localCommentListResult);
				WeShopCommentListView.postListUpdate(view);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
