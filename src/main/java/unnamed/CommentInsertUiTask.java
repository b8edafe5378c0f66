/*
 * Applies a comment post result to the comment view. It hides the soft keyboard, empties and
 * unfocuses the comment input and resets its background, then puts the posted comment at the top
 * of the shared comment list and has the adapter redraw.
 */
package unnamed;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopCommentListView;

final class CommentInsertUiTask implements Runnable {
    private CommentListPostTask outer;
    private CommentPostResult result;

    CommentInsertUiTask(CommentListPostTask paramPostTask, CommentPostResult paramCommentPostResult)
    {
        outer = paramPostTask;
        result = paramCommentPostResult;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.getInputMethodManager(outer.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(outer.view).getWindowToken(), 0);
        WeShopCommentListView.getCommentInput(outer.view).setText("");
        WeShopCommentListView.getCommentInput(outer.view).setBackgroundResource(R.drawable.comment_input_bg);
        WeShopCommentListView.getCommentInput(outer.view).clearFocus();
        // Index 0 puts the new comment above the rows already loaded. The list view only shows it
        // after the notify below.
        WeShopCommentListView.getComments(outer.view).add(0, result.comment);
        WeShopCommentListView.getAdapter(outer.view).notifyDataSetChanged();
    }
}
