/*
 * Closes the quantity dialog of the order view held by the owner, without touching the
 * quantity-changed flag or starting any price request.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopOrderSubmitView;

final class OrderSubmitCancelClickListener implements View.OnClickListener {

	private OrderSubmitHolder owner;

	OrderSubmitCancelClickListener(final OrderSubmitHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		WeShopOrderSubmitView.getQuantityDialog(this.owner.view).dismiss();
	}
}
