package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopCommentListView;

final class UserProfileClickListener implements View.OnClickListener {
   private CommentListAdapter adapter;
   private CommentItem comment;

   UserProfileClickListener(CommentListAdapter adapter, CommentItem comment) {
      this.adapter = adapter;
      this.comment = comment;
   }

   @Override
   public final void onClick(View view) {
      // Opens the user's page only for a positive userId and never in list type 222; userId 15
      // sends actionParam "&hpUid=15".
      if(this.comment.userId > 0L && WeShopCommentListView.getActionItem(this.adapter.listView).actionType != 222) {
         ActionItem item = new ActionItem();
         item.actionType = 200009;
         item.actionParam = "&hpUid=" + this.comment.userId;
         ActionDispatcher.dispatch(this.adapter.activity, item, null);
      }

   }
}
