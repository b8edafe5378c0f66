/*
 * Shows the status message of a comment post result in the post task's view, with that view's
 * activity as the context for the message.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopCommentListView;

final class CommentPostFailUiTask implements Runnable {
    private CommentListPostTask outer;
    private CommentPostResult result;

    CommentPostFailUiTask(CommentListPostTask paramPostTask, CommentPostResult paramCommentPostResult)
    {
        outer = paramPostTask;
        result = paramCommentPostResult;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.showMessage(outer.view, WeShopCommentListView.getActivity(outer.view), result.status.message);
    }
}
