/*
 * Records which row's quantity field was touched and copies that row's current quantity into the
 * cart view's edit quantity; returning false leaves the event to the view, so its click listener
 * still runs and opens the edit dialog.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.view.WeShopCartView;

final class CartItemTouchListener implements View.OnTouchListener {
   private CartAdapter adapter;
   private int position;

   CartItemTouchListener(CartAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      WeShopCartView.setEditPosition(this.adapter.cartView, this.position);
      WeShopCartView.setEditQuantity(this.adapter.cartView, ((CartItem)this.adapter.items.get(WeShopCartView.getEditPosition(this.adapter.cartView))).quantity);
      return false;
   }
}
