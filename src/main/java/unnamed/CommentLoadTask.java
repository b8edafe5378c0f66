package unnamed;

import cn.zhui.client2663710.view.WeShopCommentListView;

/**
 * 加载评论列表
 */
public final class CommentLoadTask implements Runnable {

    final WeShopCommentListView view;

    public CommentLoadTask(WeShopCommentListView paramWeShopCommentListView)
    {
        view = paramWeShopCommentListView;
    }

    @Override
    public final void run() {
        // The flag is set with no early return if a load is already running. It is cleared on a
        // failed status or an exception, otherwise by the list update.
        WeShopCommentListView.setLoading(view, true);

        try {
            //拉取评论数据
            if(WeShopCommentListView.getActionItem(view).actionType == 222){
                WeShopCommentListView.setResult(view, ApiClient.loadShopComments(WeShopCommentListView.getActivity(view),
                        WeShopCommentListView.getActionItem(view).actionParam,
                        WeShopCommentListView.getCurrentPage(view), 20));
            }else{
                WeShopCommentListView.setResult(view, ApiClient.loadComments(WeShopCommentListView.getActivity(view),
                        WeShopCommentListView.getActionItem(view).actionParam,
                        WeShopCommentListView.getCurrentPage(view), 20));
            }

            if (!WeShopCommentListView.getResult(view).status.success) {
                //获取失败，提示失败原因
                WeShopCommentListView.setLoading(view, false);
                WeShopCommentListView.getUiHandler(view).post(new CommentLoadFailTask(this));
            } else {
                //获取成功，更新分页信息并刷新列表
                WeShopCommentListView.setPageCount(view, WeShopCommentListView.getResult(view).paging.pageCount);
                WeShopCommentListView.setTotalCount(view, WeShopCommentListView.getResult(view).paging.totalCount);
                // Paging stops at the last page, for example page 3 of 3, and when there is none.
                if (WeShopCommentListView.getCurrentPage(view) >= WeShopCommentListView.getPageCount(view)) {
                    WeShopCommentListView.getListView(view).noMoreData = true ;
                } else {
                    WeShopCommentListView.getListView(view).noMoreData = false;
                }
                WeShopCommentListView.postListUpdate(view);
            }
        } catch (Exception e) {
            WeShopCommentListView.setLoading(view, false);
            WeShopCommentListView.getUiHandler(view).post(new CommentLoadErrorTask(this,e));
        }
    }
}
