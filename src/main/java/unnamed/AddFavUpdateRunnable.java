/*
 * Runs on the page handler after a successful add-favorite call. It shows the favorite area,
 * switches the icon to on and marks the item favorited. It then puts the returned favorite item at
 * the head of the shown list, caps that list at six entries and binds a new image adapter over it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopDetailPageView;

final class AddFavUpdateRunnable implements Runnable {
   private FavToggleTask owner;
   private ActionResult result;

   AddFavUpdateRunnable(FavToggleTask owner, ActionResult result) {
      this.owner = owner;
      this.result = result;
   }

   @Override
   public final void run() {
      WeShopDetailPageView.getFavContainer(this.owner.owner.pageView).setVisibility(View.VISIBLE);
      WeShopDetailPageView.getFavList(this.owner.owner.pageView).setVisibility(View.VISIBLE);
      WeShopDetailPageView.resetFavState(this.owner.owner.pageView);
      WeShopDetailPageView.getFavIcon(this.owner.owner.pageView).setImageResource(R.drawable.detail_fav_on);
      WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favorited = true;
      WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favList.add(0, this.result.favItem);
      // favCount was already incremented on the worker thread before this was posted, so a count
      // of 7, for example, shows the 'more' view.
      if(WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favCount > 6) {
         WeShopDetailPageView.getFavMoreView(this.owner.owner.pageView).setVisibility(View.VISIBLE);
      } else {
         WeShopDetailPageView.getFavMoreView(this.owner.owner.pageView).setVisibility(View.GONE);
      }

      // Adding at index 0 can grow the list to seven, and dropping the last entry keeps at most
      // six shown.
      if(WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favList.size() > 6) {
         WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favList.remove(WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favList.size() - 1);
      }

      WeShopDetailPageView.setFavAdapter(this.owner.owner.pageView, new ImageAdapter(this.owner.owner.pageView, WeShopDetailPageView.getDetail(this.owner.owner.pageView).info.favList));
      WeShopDetailPageView.getFavList(this.owner.owner.pageView).setAdapter(WeShopDetailPageView.getFavAdapter(this.owner.owner.pageView));
   }
}
