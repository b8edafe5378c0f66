/*
 * Finishes a comment deletion once the fade-out ends, or at once when the row is off screen: it
 * removes the comment from the list view's comments and refreshes the adapter so the row
 * disappears.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2663710.view.WeShopCommentListView;

final class FadeOutListener implements Animation.AnimationListener {
   private CommentFadeOutRunnable parent;

   FadeOutListener(CommentFadeOutRunnable parent) {
      this.parent = parent;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      WeShopCommentListView.getComments(this.parent.parent.parent.adapter.listView).remove(this.parent.parent.parent.comment);
      WeShopCommentListView.getAdapter(this.parent.parent.parent.adapter.listView).notifyDataSetChanged();
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
