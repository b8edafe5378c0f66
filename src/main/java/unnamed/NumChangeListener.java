/*
 * Copies each value from the quantity control into the cart view's edit quantity, warning by toast
 * when it passes the item's stock; the value is kept anyway and checked again on confirm.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2663710.view.WeShopCartView;

final class NumChangeListener implements NumberChangeListener {
   private EditNumClickListener parent;

   NumChangeListener(EditNumClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onValueChanged(int count) {
      WeShopCartView.setEditQuantity(this.parent.adapter.cartView, count);
      if(count > ((CartItem)this.parent.adapter.items.get(WeShopCartView.getEditPosition(this.parent.adapter.cartView))).stock) {
         Toast.makeText(this.parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
      }

   }
}
