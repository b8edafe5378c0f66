package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopCommentListView;

final class ApproveClickListener implements View.OnClickListener {
   final CommentListAdapter adapter;
   final CommentItem comment;
   final CommentViewHolder holder;

   ApproveClickListener(CommentListAdapter adapter, CommentItem comment, CommentViewHolder holder) {
      this.adapter = adapter;
      this.comment = comment;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      // The request runs on its own thread and only when there is a network; every result path
      // of ApproveTask dismisses this dialog.
      if(DensityUtil.isNetworkAvailable(this.adapter.activity)) {
         WeShopCommentListView.getProgressDialog(this.adapter.listView).show();
         (new Thread(new ApproveTask(this))).start();
      }

   }
}
