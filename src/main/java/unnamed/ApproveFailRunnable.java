/*
 * Runs on the UI thread when the server rejects an approval, closing the progress dialog and
 * showing the server's message as a short toast, while the approval count stays unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2663710.view.WeShopCommentListView;

final class ApproveFailRunnable implements Runnable {
   private ApproveTask parent;
   private ActionMenuData result;

   ApproveFailRunnable(ApproveTask parent, ActionMenuData result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopCommentListView.getProgressDialog(this.parent.parent.adapter.listView).dismiss();
      Toast.makeText(this.parent.parent.adapter.listView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
   }
}
