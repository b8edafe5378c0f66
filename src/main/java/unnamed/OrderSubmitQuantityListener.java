/*
 * Receives each new value from the quantity picker and marks the order as changed when the value
 * differs from the stored quantity. It then stores the value and shows a short toast when the
 * value exceeds the product's stock.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopOrderSubmitView;

final class OrderSubmitQuantityListener implements NumberChangeListener {

	private OrderSubmitHolder owner;

	OrderSubmitQuantityListener(final OrderSubmitHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onValueChanged(final int newValue) {
		if (newValue != WeShopOrderSubmitView.getQuantity(this.owner.view)) {
			WeShopOrderSubmitView.setQuantityChanged(this.owner.view, true);
		}
		// The value is stored even when it is above the stock; the toast only warns.
		WeShopOrderSubmitView.setQuantity(this.owner.view, newValue);
		if (newValue > WeShopOrderSubmitView.getProduct(this.owner.view).stock) {
			Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.view), WeShopOrderSubmitView.getActivity(this.owner.view)
					.getString(R.string.order_stock_out), Toast.LENGTH_SHORT).show();
		}
	}
}
