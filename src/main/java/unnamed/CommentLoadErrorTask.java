/*
 * Shows the message of an exception raised while loading comments. It goes through the view's
 * message helper, with the loader's view and that view's activity.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopCommentListView;

final class CommentLoadErrorTask implements Runnable {
    private CommentLoadTask loader;
    private Exception exception ;

    CommentLoadErrorTask(CommentLoadTask paramCommentLoadTask ,Exception paramException)
    {
        loader = paramCommentLoadTask;
        exception = paramException;
    }

    @Override
    public final void run()
    {
        //失败原因
        WeShopCommentListView.showMessage(loader.view, WeShopCommentListView.getActivity(loader.view), exception.getMessage());
    }
}
