/*
 * Switches the detail page to tab 1 when the attached view is clicked, calling setTab on the page
 * view given at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class ShowTab1ClickListener implements View.OnClickListener {
   private WeShopDetailPageView detailView;

   public ShowTab1ClickListener(WeShopDetailPageView detailView) {
      this.detailView = detailView;
   }

   @Override
   public final void onClick(View view) {
      this.detailView.setTab(1);
   }
}
