/*
 * Shows the status message of the view's stored load result. The result is read when the task
 * runs, not when it is created.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopCommentListView;

/**
 * 提示加载结果中的失败信息
 */
final class CommentLoadFailTask implements Runnable {
    private CommentLoadTask loader;

    CommentLoadFailTask(CommentLoadTask paramCommentLoadTask)
    {
        loader = paramCommentLoadTask;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(loader.view, WeShopCommentListView.getActivity(loader.view), WeShopCommentListView.getResult(loader.view).status.message);
    }
}
