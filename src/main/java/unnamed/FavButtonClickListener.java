/*
 * Click handler for the favorite button. With the network available it shows the loading dialog
 * and runs FavToggleTask on a new thread; otherwise it ignores the click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class FavButtonClickListener implements View.OnClickListener {
   final WeShopDetailPageView pageView;

   public FavButtonClickListener(WeShopDetailPageView view) {
      this.pageView = view;
   }

   @Override
   public final void onClick(View view) {
      if(DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.pageView))) {
         WeShopDetailPageView.getLoadingDialog(this.pageView).show();
         (new Thread(new FavToggleTask(this))).start();
      }

   }
}
