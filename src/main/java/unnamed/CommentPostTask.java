/*
 * Background body for posting a comment. It sends the input text with the page's reply ids and the
 * seller's user id. It then posts a success or error runnable to the page handler and dismisses
 * the loading dialog. Any exception is printed and its message shown through the handler.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopDetailPageView;

final class CommentPostTask implements Runnable {
   final CommentPostClickListener owner;

   CommentPostTask(CommentPostClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
         CommentPostResult result;
		   // Reply ids are kept only while the input still contains the comment keyword. With no
		   // keyword, or once the keyword is removed from the text, both ids are reset to 0 before
		   // posting.
		   if(WeShopDetailPageView.getCommentKeyword(this.owner.pageView) == null || WeShopDetailPageView.getCommentInput(this.owner.pageView).getText().toString().indexOf(WeShopDetailPageView.getCommentKeyword(this.owner.pageView)) == -1) {
		      WeShopDetailPageView.setCommentFromId(this.owner.pageView, 0L);
		      WeShopDetailPageView.setCommentToId(this.owner.pageView, 0L);
		   }

		   result = ApiClient.postComment(WeShopDetailPageView.getActivity(this.owner.pageView), WeShopDetailPageView.getCommentItemId(this.owner.pageView), WeShopDetailPageView.getCommentInput(this.owner.pageView).getText().toString(), WeShopDetailPageView.getCommentFromId(this.owner.pageView), WeShopDetailPageView.getCommentToId(this.owner.pageView), WeShopDetailPageView.getDetail(this.owner.pageView).seller.userId, "", "");
         if(result.status.success) {
            WeShopDetailPageView.getHandler(this.owner.pageView).post(new CommentPostSuccessRunnable(this, result));
         } else {
        	 WeShopDetailPageView.getHandler(this.owner.pageView).post(new CommentPostErrorRunnable(this, result));
         }

         WeShopDetailPageView.getLoadingDialog(this.owner.pageView).dismiss();
	   } catch (Exception e) {
		   e.printStackTrace();
		   // String.valueOf turns a null exception message into the text "null" instead of
		   // failing.
		   WeShopDetailPageView.getHandler(this.owner.pageView).post(() -> WeShopDetailPageView.showMessage(this.owner.pageView, WeShopDetailPageView.getActivity(this.owner.pageView), String.valueOf(e.getMessage())));
		   WeShopDetailPageView.getLoadingDialog(this.owner.pageView).dismiss();
      }

   }
}
