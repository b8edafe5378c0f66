/*
 * Updates the detail page after a favorite is cancelled. It switches the icon off, clears the
 * favorited flag and removes the returned item from the shown favorite list. If entries remain,
 * the list gets a new image adapter and the 'more' view follows favCount. If none remain, the
 * favorite area is hidden.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopDetailPageView;

final class RemoveFavUpdateRunnable implements Runnable {
   private FavToggleTask owner;
   private ActionResult result;

   RemoveFavUpdateRunnable(FavToggleTask owner, ActionResult result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopDetailPageView.resetFavState(this.owner.owner.pageView);
      WeShopDetailPageView.getFavIcon(this.owner.owner.pageView).setImageResource(R.drawable.detail_fav_off);
      WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favorited = false;

      // Scans from the end and removes only the last entry whose itemId matches the result's
      // favorite item. If nothing matches, the list is left as is.
      for(int i = WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favList.size() - 1; i >= 0; --i) {
         if(WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favList.get(i).itemId == this.result.favItem.itemId) {
            WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favList.remove(i);
            break;
         }
      }

      if(WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favList.size() > 0) {
         // favCount was already decremented on the worker thread, so dropping from 7 to 6, for
         // example, hides the 'more' view.
         if(WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favCount > 6) {
            WeShopDetailPageView.getFavMoreView(this.owner.owner.pageView).setVisibility(View.VISIBLE);
         } else {
            WeShopDetailPageView.getFavMoreView(this.owner.owner.pageView).setVisibility(View.GONE);
         }

         WeShopDetailPageView.setFavAdapter(this.owner.owner.pageView, new ImageAdapter(this.owner.owner.pageView, WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favList));
         WeShopDetailPageView.getFavList(this.owner.owner.pageView).setAdapter(WeShopDetailPageView.getFavAdapter(this.owner.owner.pageView));
      } else {
         WeShopDetailPageView.getFavList(this.owner.owner.pageView).setVisibility(View.INVISIBLE);
         WeShopDetailPageView.getFavContainer(this.owner.owner.pageView).setVisibility(View.GONE);
      }

   }
}
