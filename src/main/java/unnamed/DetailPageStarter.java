package unnamed;

import android.os.Build;

import cn.zhui.client2663710.MyApplication;
import cn.zhui.client2663710.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Starts background loads for a detail page: the cart count and, depending on
 * MyApplication.skipComments, the comments.
 */
public final class DetailPageStarter implements RefreshCallback {
   private WeShopDetailPageView detailView;
   private DetailPageData data;

   public DetailPageStarter(WeShopDetailPageView detailView, DetailPageData data) {
      this.detailView = detailView;
      this.data = data;
   }

   @Override
   public final void onAction() {
      // The cart count is fetched only when a count view exists and the page info has loaded.
      if(WeShopDetailPageView.getCountView(this.detailView) != null && this.data.info.loaded) {
         WeShopDetailPageView.setCartCountTask(this.detailView, new ShopCartCountTask(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getCountView(this.detailView), null));
         // executeOnExecutor exists from API 11; each call gets a fresh pool, so the task does not
         // queue behind other AsyncTasks on the shared default executor. The pool is shut down once
         // the task is handed to it, so its thread ends with the task.
         if(Build.VERSION.SDK_INT >= 11) {
            ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            WeShopDetailPageView.getCartCountTask(this.detailView).executeOnExecutor(pool);
            pool.shutdown();
         } else {
            WeShopDetailPageView.getCartCountTask(this.detailView).execute();
         }
      }

      // Comments load only while MyApplication.skipComments is false.
      if(!MyApplication.skipComments) {
         WeShopDetailPageView.setCommentTask(this.detailView, new DetailCommentTask(WeShopDetailPageView.getActivity(this.detailView)));
         if(Build.VERSION.SDK_INT >= 11) {
            ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
            WeShopDetailPageView.getCommentTask(this.detailView).executeOnExecutor(pool);
            pool.shutdown();
         } else {
            WeShopDetailPageView.getCommentTask(this.detailView).execute();
         }
      }

   }
}
