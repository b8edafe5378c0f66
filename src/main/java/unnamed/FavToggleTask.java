/*
 * Toggles the item's favorite state off the UI thread. If the item is already favorited it cancels
 * through ApiClient; otherwise it builds the add URL and requests it directly. On success the
 * shared favCount is changed here, before the matching update runnable is posted to the page
 * handler. A failure posts an error runnable instead. The loading dialog is dismissed on both the
 * normal and the exception path.
 */
package unnamed;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopDetailPageView;

final class FavToggleTask implements Runnable {
   final FavButtonClickListener owner;

   FavToggleTask(FavButtonClickListener owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      try {
		ActionResult result;
		  if(WeShopDetailPageView.getDetail(this.owner.pageView).info.favorited) {
		     result = ApiClient.cancelFav(WeShopDetailPageView.getActivity(this.owner.pageView), WeShopDetailPageView.getDetail(this.owner.pageView).info.itemId, WeShopDetailPageView.getDetail(this.owner.pageView).info.groupId);
		     if(!result.status.success) {
		        WeShopDetailPageView.getHandler(this.owner.pageView).post(new RemoveFavErrorRunnable(this, result));
		     } else {
          WeShopDetailPageView.getDetail(this.owner.pageView).info.favCount--;
		        WeShopDetailPageView.getHandler(this.owner.pageView).post(new RemoveFavUpdateRunnable(this, result));
		     }
        } else {
    		  String url;
			  BaseActivity activity = WeShopDetailPageView.getActivity(this.owner.pageView);
		     long itemId = WeShopDetailPageView.getDetail(this.owner.pageView).info.itemId;
		     long groupId = WeShopDetailPageView.getDetail(this.owner.pageView).info.groupId;
          String serverUrl = UrlConfig.getServerUrl(activity,"");
          // The URL carries the item id as ItemId and the group id as gid, followed by UrlConfig's
          // auth query. For example, item 5 in group 9 gives
          // ".../WsUserFavAdd.<ext>?ItemId=5&gid=9" plus the auth part.
          url = serverUrl + "/weshop/item/WsUserFavAdd."+UrlConfig.scriptExt+"?ItemId=" + itemId + "&gid=" + groupId + UrlConfig.getAuthQuery(activity);
		     String jsonStr = HttpClient.request(activity, url,0, true, false);
		     result = new ActionResult(jsonStr);
		     if(!result.status.success) {
		        WeShopDetailPageView.getHandler(this.owner.pageView).post(new AddFavErrorRunnable(this, result));
		     } else {
          WeShopDetailPageView.getDetail(this.owner.pageView).info.favCount++;
		        WeShopDetailPageView.getHandler(this.owner.pageView).post(new AddFavUpdateRunnable(this, result));
		     }
		  }

		  WeShopDetailPageView.getLoadingDialog(this.owner.pageView).dismiss();
	   } catch (Exception e) {
	      WeShopDetailPageView.getLoadingDialog(this.owner.pageView).dismiss();
		  e.printStackTrace();
	   }

   }
}
