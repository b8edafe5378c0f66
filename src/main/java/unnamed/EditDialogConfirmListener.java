/*
 * Confirms the quantity dialog: it drops the cached dialog, checks the pending quantity, and only
 * for a value from 1 up to stock starts the update request on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2663710.view.WeShopCartView;

final class EditDialogConfirmListener implements View.OnClickListener {
   final EditNumClickListener parent;

   EditDialogConfirmListener(EditNumClickListener parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(View view) {
      WeShopCartView.getEditDialog(this.parent.adapter.cartView).dismiss();
      WeShopCartView.setEditDialog(this.parent.adapter.cartView, null);
      // With stock 5, a quantity of 6 shows the stock toast and 0 shows the positive-quantity
      // toast, and neither case sends a request.
      if(WeShopCartView.getEditQuantity(this.parent.adapter.cartView) > ((CartItem)this.parent.adapter.items.get(WeShopCartView.getEditPosition(this.parent.adapter.cartView))).stock) {
         Toast.makeText(this.parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
      } else if(WeShopCartView.getEditQuantity(this.parent.adapter.cartView) <= 0) {
         Toast.makeText(this.parent.adapter.activity, "购买数量必须大于0", Toast.LENGTH_SHORT).show();
      } else {
         (new Thread(new EditNumTask(this))).start();
      }

   }
}
