/*
 * Runs on the UI thread after the approval request throws, closing the list's progress dialog
 * without showing any message.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopCommentListView;

final class ApproveErrorRunnable implements Runnable {
   private ApproveTask parent;

   ApproveErrorRunnable(ApproveTask parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      WeShopCommentListView.getProgressDialog(this.parent.parent.adapter.listView).dismiss();
   }
}
