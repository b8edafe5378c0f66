package unnamed;

import cn.zhui.client2663710.view.WeShopCommentListView;

final class CommentReloadUiTask implements Runnable {
    private CommentPostTask outer;
    private CommentPostResult comment;

    CommentReloadUiTask(CommentPostTask paramPostTask, CommentPostResult paramCommentPostResult)
    {
        outer = paramPostTask;
        comment = paramCommentPostResult;
    }

    @Override
    public final void run()
    {
        // Only shows the post result's status message. The list is not changed here.
        WeShopCommentListView.showMessage(outer.view, WeShopCommentListView.getActivity(outer.view), comment.status.message);
    }
}
