/*
 * Turns the shared comment input into an @-reply to one comment: it highlights and focuses the
 * input, fills it with "@name:", puts the cursor after that prefix, opens the soft keyboard and
 * stores the target's replyId and commentId in the list view for the later send.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopCommentListView;

final class AtReplyClickListener implements View.OnClickListener {
   private CommentListAdapter adapter;
   private CommentItem comment;
   private int position;

   AtReplyClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
      this.adapter = adapter;
      this.comment = comment;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      WeShopCommentListView.getCommentInput(this.adapter.listView).setBackgroundResource(R.drawable.comment_input_active);
      WeShopCommentListView.getCommentInput(this.adapter.listView).requestFocus();
      WeShopCommentListView.setReplyPrefix(this.adapter.listView, "@" + this.comment.name + ":");
      WeShopCommentListView.getCommentInput(this.adapter.listView).setText(WeShopCommentListView.getReplyPrefix(this.adapter.listView));
      // Offset 2 plus the name length lands just after the colon: for name "amy" the text "@amy:"
      // has 5 characters and the cursor goes to 5.
      WeShopCommentListView.getCommentInput(this.adapter.listView).setSelection(2 + this.comment.name.length());
      ((InputMethodManager)WeShopCommentListView.getCommentInput(this.adapter.listView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.listView), 0);
      // The ids are read from the list at the captured position rather than from the captured
      // comment, so they depend on the list not having shifted since the row was bound.
      WeShopCommentListView.setReplyId(this.adapter.listView, ((CommentItem)this.adapter.comments.get(this.position)).replyId);
      WeShopCommentListView.setCommentId(this.adapter.listView, ((CommentItem)this.adapter.comments.get(this.position)).commentId);
   }
}
