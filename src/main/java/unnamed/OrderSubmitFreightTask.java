/*
 * Runs a price request on a worker thread. OrderSubmitReceiverResultListener starts it when the
 * chosen receiver's province differs from the stored area. It sends product id, order quantity,
 * receiver id and SKU id to ApiClient.calculatePrice. It then posts the result to the UI handler
 * as OrderSubmitFreightResult, which applies it to freight, discount and total.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopOrderSubmitView;

final class OrderSubmitFreightTask implements Runnable {

    final OrderSubmitReceiverResultListener owner;

    OrderSubmitFreightTask(final OrderSubmitReceiverResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            PriceResult result = ApiClient.calculatePrice(WeShopOrderSubmitView.getActivity(this.owner.view),
                    WeShopOrderSubmitView.getProduct(this.owner.view).productId,
                    WeShopOrderSubmitView.getOrderQuantity(this.owner.view),
                    WeShopOrderSubmitView.getReceiverId(this.owner.view),
                    WeShopOrderSubmitView.getProduct(this.owner.view).skuId);
            // The result is applied on the UI thread because OrderSubmitFreightResult changes
            // views.
            WeShopOrderSubmitView.getUiHandler(this.owner.view).post(new OrderSubmitFreightResult(this, result));
        } catch (Exception e) {
            // A failed request shows the load failure; freight and total keep their old values.
            e.printStackTrace();
            WeShopOrderSubmitView.getUiHandler(this.owner.view).post(() -> ActionDispatcher.showFailure(WeShopOrderSubmitView.getActivity(this.owner.view), null));
        }
    }
}
