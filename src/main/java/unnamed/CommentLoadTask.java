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
        // The flag is set with no early return if a load is already running. It is cleared here
        // only on exception, otherwise by the list update.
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

            // The failure branch leaves the loading flag set.
            if (!WeShopCommentListView.getResult(view).status.success) {
                //获取失败，提示失败原因
                WeShopCommentListView.getHandler(view).post(new CommentLoadSuccessTask(this));
            } else {
                //获取成功，更新分页信息并刷新列表
                WeShopCommentListView.setPageCount(view, WeShopCommentListView.getResult(view).paging.pageCount);
                WeShopCommentListView.setTotalCount(view, WeShopCommentListView.getResult(view).paging.totalCount);
                // Paging stops only when the current page equals the page count, for example page
                // 3 of 3. A page count of 0 never matches a page of 1 or more.
                if (WeShopCommentListView.getCurrentPage(view) == WeShopCommentListView.getPageCount(view)) {
                    WeShopCommentListView.getListView(view).noMoreData = true ;
                } else {
                    WeShopCommentListView.getListView(view).noMoreData = false;
                }
                WeShopCommentListView.postListUpdate(view);
            }
        } catch (Exception e) {
            WeShopCommentListView.setLoading(view, false);
            WeShopCommentListView.getHandler(view).post(new CommentLoadErrorTask(this,e));
        }
    }
}
