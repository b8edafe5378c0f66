/*
 * Closes the quantity dialog and, when the quantity was edited and the receiver id is positive,
 * starts a worker thread running OrderSubmitPriceTask, which requests the order price and posts
 * the result back to the UI.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopOrderSubmitView;

final class OrderSubmitConfirmClickListener implements View.OnClickListener {

    final OrderSubmitHolder owner;

    OrderSubmitConfirmClickListener(final OrderSubmitHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        WeShopOrderSubmitView.getQuantityDialog(this.owner.view).dismiss();
        // recalculate only when the quantity changed and a receiver is chosen
        if (WeShopOrderSubmitView.isQuantityChanged(this.owner.view)
                && WeShopOrderSubmitView.getReceiverId(this.owner.view) != 0L
                && WeShopOrderSubmitView.getReceiverId(this.owner.view) > 0L) {
            // The price request runs off the UI thread.
            final Thread thread = new Thread(new OrderSubmitPriceTask(this));
            thread.start();
        }
    }
}
