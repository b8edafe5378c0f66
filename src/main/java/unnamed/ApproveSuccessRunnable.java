/*
 * Runs on the UI thread after a successful approval: it closes the progress dialog, adds one to
 * the comment's approvalCount, rewrites the row's count label and shows the server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopCommentListView;

final class ApproveSuccessRunnable implements Runnable {
   private ApproveTask parent;
   private ActionMenuData result;

   ApproveSuccessRunnable(ApproveTask parent, ActionMenuData result) {
      this.parent = parent;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopCommentListView.getProgressDialog(this.parent.parent.adapter.listView).dismiss();
      CommentItem comment = this.parent.parent.comment;
      comment.approvalCount = 1 + comment.approvalCount;
      CommentViewHolder holder = this.parent.parent.holder;
      String label = this.parent.parent.adapter.activity.getResources().getString(R.string.approve_count_label);
      // The count is raised locally rather than reloaded, so a comment at 3 now reads "<label> 4",
      // the same format getItemView uses.
      holder.countText.setText(label + " " + this.parent.parent.comment.approvalCount);
      Toast.makeText(this.parent.parent.adapter.listView.getContext(), this.result.message, Toast.LENGTH_SHORT).show();
   }
}
