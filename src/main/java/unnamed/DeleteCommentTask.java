package unnamed;

import cn.zhui.client2663710.view.WeShopCommentListView;

/**
 * Runs the delete request off the UI thread and posts the outcome through the list's UI handler: a
 * failure or an exception shows its message, a success fades out the row.
 */
final class DeleteCommentTask implements Runnable {
   final DeleteCommentListener parent;

   DeleteCommentTask(DeleteCommentListener parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      try {
         ActionMenuData result = ApiClient.deleteComment(this.parent.adapter.activity, this.parent.comment.commentId);
         if(!result.success) {
            WeShopCommentListView.getUiHandler(this.parent.adapter.listView).post(new DeleteResultRunnable(this, result));
         } else {
            WeShopCommentListView.getUiHandler(this.parent.adapter.listView).post(new CommentFadeOutRunnable(this));
         }
      } catch (Exception e) {
         // An exception shows its message, as a failed status does.
         e.printStackTrace();
         WeShopCommentListView.getUiHandler(this.parent.adapter.listView).post(() -> WeShopCommentListView.showMessage(this.parent.adapter.listView, this.parent.adapter.activity, e.getMessage()));
      }
   }
}
