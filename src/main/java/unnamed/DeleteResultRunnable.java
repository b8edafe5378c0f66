/*
 * Runs on the UI thread when the server refuses a comment deletion, showing its message through
 * the list view; the comment stays in the list.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopCommentListView;

final class DeleteResultRunnable implements Runnable {
   private DeleteCommentTask parent;
   private ActionMenuData result;

   DeleteResultRunnable(DeleteCommentTask parent, ActionMenuData result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopCommentListView.showMessage(this.parent.parent.adapter.listView, this.parent.parent.adapter.activity, this.result.message);
   }
}
