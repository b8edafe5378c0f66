/*
 * Applies, on the UI thread, the price result that OrderSubmitPriceTask fetches after the quantity
 * dialog is confirmed. Unlike OrderSubmitFreightResult, it does not adjust the total in place. It
 * stores freight and discount, each falling back to 0.0 when absent or empty, and then rebuilds
 * the whole total from unit price and quantity. The rebuilt total, the quantity text and the
 * product's buy count are updated only while the quantity-changed flag is still set, and that flag
 * is cleared first.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopOrderSubmitView;

final class OrderSubmitPriceResult implements Runnable {

    private OrderSubmitPriceTask task;
    private PriceResult result;

    OrderSubmitPriceResult(final OrderSubmitPriceTask task, final PriceResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result.status.success) {
            WeShopOrderSubmitView.setPriceResult(this.task.owner.owner.view, this.result);
            if (this.result.freightInfo.count > 0 && this.result.freightInfo.selected != null && this.result.freightInfo.selected.value != null && !this.result.freightInfo.selected.value
                    .equals("")) {
                WeShopOrderSubmitView.setFreight(this.task.owner.owner.view,
                        Double.parseDouble(this.result.freightInfo.selected.value));
            } else {
                // Resetting to 0.0 keeps an earlier freight out of the rebuilt total.
                WeShopOrderSubmitView.setFreight(this.task.owner.owner.view, 0.0);
            }
            if (this.result.discountInfo != null && this.result.discountInfo.selected != null && !this.result.discountInfo.selected.value.equals(""))
            {
                WeShopOrderSubmitView.setDiscount(this.task.owner.owner.view,
                        Double.parseDouble(this.result.discountInfo.selected.value));
            } else {
                WeShopOrderSubmitView.setDiscount(this.task.owner.owner.view, 0.0);
            }
            if (WeShopOrderSubmitView.isQuantityChanged(this.task.owner.owner.view)) {
                // With the flag cleared, a later confirm without a new quantity edit starts no
                // request.
                WeShopOrderSubmitView.setQuantityChanged(this.task.owner.owner.view, false);
                // unit price times quantity, minus discount, plus freight
                WeShopOrderSubmitView.setTotalPrice(this.task.owner.owner.view,
                        Double.parseDouble(WeShopOrderSubmitView.getProduct(this.task.owner.owner.view).priceInfo.value)
                                * WeShopOrderSubmitView.getQuantity(this.task.owner.owner.view)
                                - WeShopOrderSubmitView.getDiscount(this.task.owner.owner.view)
                                + WeShopOrderSubmitView.getFreight(this.task.owner.owner.view));
                WeShopOrderSubmitView.getTotalPriceText(this.task.owner.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.task.owner.owner.view)
                        + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(this.task.owner.owner.view)));
                // The product's buy count follows the confirmed quantity.
                WeShopOrderSubmitView.getProduct(this.task.owner.owner.view).buyCount =
                        WeShopOrderSubmitView.getQuantity(this.task.owner.owner.view);
                WeShopOrderSubmitView.getQuantityText(this.task.owner.owner.view)
                        .setText("" + WeShopOrderSubmitView.getQuantity(this.task.owner.owner.view));
            }
        } else {
            // On failure the flag stays set and nothing is recalculated.
            WeShopOrderSubmitView.showMessage(this.task.owner.owner.view, WeShopOrderSubmitView.getActivity(this
                    .task.owner.owner.view), this.result.status.message);
        }
    }
}
