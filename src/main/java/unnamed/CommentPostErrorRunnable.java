/*
 * Posted by CommentPostTask when the server rejects a comment, and shows the returned status
 * message on the detail page from the handler's thread.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopDetailPageView;

final class CommentPostErrorRunnable implements Runnable {
   private CommentPostTask owner;
   private CommentPostResult result;

   CommentPostErrorRunnable(CommentPostTask owner, CommentPostResult result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopDetailPageView.showMessage(this.owner.owner.pageView, WeShopDetailPageView.getActivity(this.owner.owner.pageView), this.result.status.message);
   }
}
