package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client2663710.view.WeShopCommentListView;

final class CommentFadeOutRunnable implements Runnable {
   final DeleteCommentTask parent;

   CommentFadeOutRunnable(DeleteCommentTask parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      // A 500 ms fade from opaque to transparent; FadeOutListener removes the comment when it
      // ends.
      AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
      animation.setDuration(500L);
      animation.setAnimationListener(new FadeOutListener(this));
      // The child index is relative to the first visible row: position 7 with first visible 5
      // fades child 2. A row scrolled off screen has no child, so its comment is removed at once.
      android.view.View row = WeShopCommentListView.getListView(this.parent.parent.adapter.listView).getChildAt(this.parent.parent.position - WeShopCommentListView.getListView(this.parent.parent.adapter.listView).getFirstVisiblePosition());
      if(row != null) row.startAnimation(animation); else new FadeOutListener(this).onAnimationEnd(animation);
   }
}
