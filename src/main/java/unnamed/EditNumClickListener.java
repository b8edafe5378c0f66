/*
 * Opens the quantity editor for the cart row whose position the touch listener has just stored.
 * The first click builds a dialog that shows the item's stock and a range control starting at the
 * current quantity with stock as its maximum. It wires the confirm and cancel buttons and caches
 * the dialog in the cart view. Changes in the control flow through NumChangeListener into the cart
 * view's edit quantity.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.MyRange;
import cn.zhui.client2663710.view.WeShopCartView;

final class EditNumClickListener implements View.OnClickListener {
   final CartAdapter adapter;

   EditNumClickListener(CartAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      // The dialog is built once and cached in the cart view; later clicks only show it again
      // until the confirm button clears the cache or the dialog is cancelled.
      if(WeShopCartView.getEditDialog(this.adapter.cartView) == null) {
         WeShopCartView.setEditDialog(this.adapter.cartView, new Dialog(this.adapter.activity));
         // The no-title feature must be requested before setContentView.
         WeShopCartView.getEditDialog(this.adapter.cartView).requestWindowFeature(Window.FEATURE_NO_TITLE);
         WeShopCartView.getEditDialog(this.adapter.cartView).setCanceledOnTouchOutside(true);
         WeShopCartView.getEditDialog(this.adapter.cartView).setContentView(R.layout.cart_edit_num);
         WeShopCartView.getEditDialog(this.adapter.cartView).show();
         TextView stockText = (TextView)WeShopCartView.getEditDialog(this.adapter.cartView).findViewById(R.id.cart_num_stock);
         // The position is the cart view's edit position, which CartItemTouchListener sets on
         // touch before this click fires.
         int stock = ((CartItem)this.adapter.items.get(WeShopCartView.getEditPosition(this.adapter.cartView))).stock;
         stockText.setText("" + stock);
         new MyRange(this.adapter.activity);
         MyRange range = (MyRange)WeShopCartView.getEditDialog(this.adapter.cartView).findViewById(R.id.cart_num_range);
         int quantity = ((CartItem)this.adapter.items.get(WeShopCartView.getEditPosition(this.adapter.cartView))).quantity;
         // For quantity 2 and stock 10, the control starts at 2 with a ceiling of 10.
         range.setCount(quantity);
         range.setMax(((CartItem)this.adapter.items.get(WeShopCartView.getEditPosition(this.adapter.cartView))).stock);
         range.setOnChange(new NumChangeListener(this));
         WeShopCartView.getEditDialog(this.adapter.cartView).findViewById(R.id.cart_num_confirm).setOnClickListener(new EditDialogConfirmListener(this));
         WeShopCartView.getEditDialog(this.adapter.cartView).findViewById(R.id.cart_num_cancel).setOnClickListener(new EditDialogCancelListener(this));
      } else {
         // A cached dialog is shown as it is, still holding the values and the item it was built
         // for.
         WeShopCartView.getEditDialog(this.adapter.cartView).show();
      }

   }
}
