/*
 * Posted to the page handler by the favorite toggle when adding a favorite fails, and shows the
 * server's status message on the detail page.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopDetailPageView;

final class AddFavErrorRunnable implements Runnable {
   private FavToggleTask owner;
   private ActionResult result;

   AddFavErrorRunnable(FavToggleTask owner, ActionResult result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopDetailPageView.showMessage(this.owner.owner.pageView, WeShopDetailPageView.getActivity(this.owner.owner.pageView), this.result.status.message);
   }
}
