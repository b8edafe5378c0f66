/*
 * Runs a price request on a worker thread for OrderSubmitConfirmClickListener and reaches the view
 * through that listener's owner. It sends product id, the edited quantity, receiver id and SKU id
 * to ApiClient.calculatePrice. It hands the result to OrderSubmitPriceResult on the UI handler,
 * which stores freight and discount and rebuilds the total.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopOrderSubmitView;

final class OrderSubmitPriceTask implements Runnable {

    final OrderSubmitConfirmClickListener owner;

    OrderSubmitPriceTask(final OrderSubmitConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final PriceResult result = ApiClient.calculatePrice(WeShopOrderSubmitView.getActivity(this.owner.owner.view),
                    WeShopOrderSubmitView.getProduct(this.owner.owner.view).productId,
                    WeShopOrderSubmitView.getQuantity(this.owner.owner.view), WeShopOrderSubmitView.getReceiverId(this.owner.owner.view),
                    WeShopOrderSubmitView.getProduct(this.owner.owner.view).skuId);
            // Posting keeps all view changes on the UI thread.
            WeShopOrderSubmitView.getUiHandler(this.owner.owner.view).post(new OrderSubmitPriceResult(this, result));
        } catch (Exception e) {
            // A failed request shows the load failure; the shown total and the quantity-changed
            // flag stay as they were.
            e.printStackTrace();
            WeShopOrderSubmitView.getUiHandler(this.owner.owner.view).post(() -> ActionDispatcher.showFailure(WeShopOrderSubmitView.getActivity(this.owner.owner.view), null));
        }
    }
}
