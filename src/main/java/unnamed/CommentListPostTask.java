package unnamed;

import cn.zhui.client2663710.view.WeShopCommentListView;

/**
 * Posts the typed comment of a comment list off the UI thread, to the list's item; while the input
 * still holds the "@name:" prefix it is a reply to the comment picked (and its writer). The new
 * comment goes to the top of the list (CommentInsertUiTask); a failure shows its message
 * (CommentPostFailUiTask), as an exception does.
 */
public final class CommentListPostTask implements Runnable {
    final WeShopCommentListView view;

    public CommentListPostTask(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            String text = WeShopCommentListView.getCommentInput(view).getText().toString();
            String prefix = WeShopCommentListView.getReplyPrefix(view);
            long commentId = prefix != null && text.contains(prefix) ? WeShopCommentListView.getCommentId(view) : 0L;
            long writer = 0L;
            for (CommentItem c : WeShopCommentListView.getComments(view)) if (commentId != 0 && c.commentId == commentId) writer = c.userId;
            CommentPostResult result = ApiClient.postComment(WeShopCommentListView.getActivity(view), WeShopCommentListView.getResult(view).itemId,
                    text, commentId, writer, 0L, "", "");
            WeShopCommentListView.getUiHandler(view).post(result.status.success ? new CommentInsertUiTask(this, result) : new CommentPostFailUiTask(this, result));
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getUiHandler(view).post(() -> WeShopCommentListView.showMessage(view, WeShopCommentListView.getActivity(view), e.getMessage()));
        }
        WeShopCommentListView.getProgressDialog(view).dismiss();
    }
}
