/*
 * Applies a successfully posted comment to the detail page on the handler's thread. It clears and
 * unfocuses the input, hides the soft keyboard and restores the input background. It then puts the
 * new comment at the head of the preview list and switches to tab 0. The list holds at most three
 * entries this way: once it has three or more, the entry at index 2 is dropped before the new one
 * is added.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopDetailPageView;

import java.util.ArrayList;

final class CommentPostSuccessRunnable implements Runnable {
   private CommentPostTask owner;
   private CommentPostResult result;

   CommentPostSuccessRunnable(CommentPostTask owner, CommentPostResult result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public final void run() {
	  WeShopDetailPageView.getCommentInput(this.owner.owner.pageView).setText("");
      WeShopDetailPageView.getInputMethodManager(this.owner.owner.pageView).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.owner.owner.pageView).getWindowToken(), 0);
      WeShopDetailPageView.getCommentInput(this.owner.owner.pageView).setBackgroundResource(R.drawable.comment_input_bg);
      WeShopDetailPageView.getCommentInput(this.owner.owner.pageView).clearFocus();
      if(WeShopDetailPageView.getDetail(this.owner.owner.pageView).commentInfo.comments != null && WeShopDetailPageView.getDetail(this.owner.owner.pageView).commentInfo.comments.size() > 0) {
    	  // With 2 comments the new one is prepended, giving 3. With 3, index 2 is removed and
    	  // then the new one is prepended, so there are still 3.
    	  if(WeShopDetailPageView.getDetail(this.owner.owner.pageView).commentInfo.comments.size() > 0 && WeShopDetailPageView.getDetail(this.owner.owner.pageView).commentInfo.comments.size() <= 2) {
    		  WeShopDetailPageView.getDetail(this.owner.owner.pageView).commentInfo.comments.add(0, this.result.comment);
    		  WeShopDetailPageView.getCommentAdapter(this.owner.owner.pageView).notifyDataSetChanged();
    	  } else {
    		  WeShopDetailPageView.getDetail(this.owner.owner.pageView).commentInfo.comments.remove(2);
    		  WeShopDetailPageView.getDetail(this.owner.owner.pageView).commentInfo.comments.add(0, this.result.comment);
    		  WeShopDetailPageView.getCommentAdapter(this.owner.owner.pageView).notifyDataSetChanged();
    	  }
      } else {
    	  // For a missing or empty list, a new list holds just this comment, and the list view is
    	  // shown and given a fresh adapter over it.
    	  WeShopDetailPageView.getDetail(this.owner.owner.pageView).commentInfo.comments = new ArrayList();
    	  WeShopDetailPageView.getCommentList(this.owner.owner.pageView).setVisibility(View.VISIBLE);
    	  WeShopDetailPageView.getDetail(this.owner.owner.pageView).commentInfo.comments.add(this.result.comment);
    	  WeShopDetailPageView.setCommentAdapter(this.owner.owner.pageView, new CommentAdapter(this.owner.owner.pageView, WeShopDetailPageView.getDetail(this.owner.owner.pageView).commentInfo.comments));
    	  WeShopDetailPageView.getCommentList(this.owner.owner.pageView).setAdapter(WeShopDetailPageView.getCommentAdapter(this.owner.owner.pageView));
      }
      this.owner.owner.pageView.setTab(0);
   }
}
