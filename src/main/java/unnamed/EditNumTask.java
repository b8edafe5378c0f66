/*
 * Sends the new quantity for the edited cart row on a background thread and posts the parsed
 * reply, or a generic failure, to the cart view's UI handler.
 */
package unnamed;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopCartView;

final class EditNumTask implements Runnable {
   final EditDialogConfirmListener parent;

   EditNumTask(EditDialogConfirmListener parent) {
      this.parent = parent;
   }

   @Override
   public final void run() {
      try {
         BaseActivity activity = this.parent.parent.adapter.activity;
         // The row and the quantity are read from the cart view's shared edit state when the
         // thread runs, not captured at confirm time.
         long cartId = ((CartItem)this.parent.parent.adapter.items.get(WeShopCartView.getEditPosition(this.parent.parent.adapter.cartView))).cartId;
         int num = WeShopCartView.getEditQuantity(this.parent.parent.adapter.cartView);
         // For cartId 7 and quantity 3, the query ends "?cartid=7&Num=3" followed by whatever
         // getAuthQuery returns.
         String url = UrlConfig.getServerUrl(activity, "") + "/weshop/order/WsShopCartEditNum." + UrlConfig.scriptExt + "?cartid=" + cartId + "&Num=" + num + UrlConfig.getAuthQuery(activity);
         ActionMenuData result = ActionMenuData.of(new org.json.JSONObject(HttpClient.request(activity, url, 0, true, false)));
         // The parsed result is always posted to the UI handler; an exception posts the load failure.
         WeShopCartView.getUiHandler(this.parent.parent.adapter.cartView).post(new EditNumResultRunnable(this, result));
      } catch (Exception e) {
         e.printStackTrace();
         WeShopCartView.getUiHandler(this.parent.parent.adapter.cartView).post(() -> ActionDispatcher.showFailure(this.parent.parent.adapter.activity, null));
      }
   }
}
