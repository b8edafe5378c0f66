/*
 * On a tap, builds an untitled dialog from the cart quantity layout and fills its stock label and
 * range from the view's product and current quantity. The range and both buttons get listeners
 * sharing this holder. The dialog is stored on the view, then shown.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.MyRange;
import cn.zhui.client2663710.view.WeShopOrderSubmitView;

/** Opens the order's quantity dialog (the cart's layout): the stock, the quantity, confirm and cancel. */
public final class OrderSubmitHolder implements View.OnClickListener {
    final WeShopOrderSubmitView view;

    public OrderSubmitHolder(WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(WeShopOrderSubmitView.getActivity(view));
        // 1 is Window.FEATURE_NO_TITLE, removing the title bar; it has to be requested before
        // setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.cart_edit_num);
        ((TextView) dialog.findViewById(R.id.cart_num_stock)).setText("" + WeShopOrderSubmitView.getProduct(view).stock);
        MyRange range = (MyRange) dialog.findViewById(R.id.cart_num_range);
        range.setCount(WeShopOrderSubmitView.getQuantity(view));
        range.setOnChange(new OrderSubmitQuantityListener(this));
        dialog.findViewById(R.id.cart_num_confirm).setOnClickListener(new OrderSubmitConfirmClickListener(this));
        dialog.findViewById(R.id.cart_num_cancel).setOnClickListener(new OrderSubmitCancelClickListener(this));
        // Stored on the view before show(), so it is in place before any button can be tapped.
        WeShopOrderSubmitView.setQuantityDialog(view, dialog);
        dialog.show();
    }
}
