/*
 * Runs on the UI thread with the price result that OrderSubmitFreightTask fetches after a receiver
 * change. On success it stores the result in the view and then adjusts the running total in place
 * instead of recomputing it. The stored freight is removed and the new one added, and the stored
 * discount is given back and the new one taken off. The total text is redrawn after each swap. On
 * failure it shows the status message from the server.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopOrderSubmitView;

final class OrderSubmitFreightResult implements Runnable {

    private OrderSubmitFreightTask task;
    private PriceResult result;

    OrderSubmitFreightResult(final OrderSubmitFreightTask task, final PriceResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result.status.success) {
            WeShopOrderSubmitView.setPriceResult(this.task.owner.view, this.result);
            // swap the old freight in the total for the new one
            if (this.result.freightInfo.count > 0 && this.result.freightInfo.selected
                    != null && this.result.freightInfo.selected.value != null && !this.result.freightInfo.selected.value.equals("")) {
                // Example: a total of 105.00 with a stored freight of 5.00 and a new freight of
                // 8.00 first drops to 100.00 and then rises to 108.00.
                WeShopOrderSubmitView.subtractFromTotal(this.task.owner.view, WeShopOrderSubmitView.getFreight(this.task.owner.view));
                WeShopOrderSubmitView.setFreight(this.task.owner.view,
                        Double.parseDouble(this.result.freightInfo.selected.value));
                WeShopOrderSubmitView.addToTotal(this.task.owner.view,
                        WeShopOrderSubmitView.getFreight(this.task.owner.view));

                // The total is shown with the currency symbol and two decimals, e.g. 108.00.
                WeShopOrderSubmitView.getTotalPriceText(this.task.owner.view).setText(WeShopOrderSubmitView
                        .getCurrencySymbol(this.task.owner.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(this.task.owner.view)));
            }

            // swap the old discount in the total for the new one
            if (this.result.discountInfo != null && this.result.discountInfo.selected != null && !this.result.discountInfo.selected.value.equals("")) {
                // The discount is taken off the total: the old one is given back, the new one
                // taken off; with no discount selected, the previous discount stays in the total.
                WeShopOrderSubmitView.addToTotal(this.task.owner.view, WeShopOrderSubmitView.getDiscount(this.task.owner.view));
                WeShopOrderSubmitView.setDiscount(this.task.owner.view,
                        Double.parseDouble(this.result.discountInfo.selected.value));
                WeShopOrderSubmitView.subtractFromTotal(this.task.owner.view,
                        WeShopOrderSubmitView.getDiscount(this.task.owner.view));
                // The text is redrawn here as well, so a discount change shows even when the
                // freight did not change.
                WeShopOrderSubmitView.getTotalPriceText(this.task.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this
                        .task.owner.view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(this.task.owner.view)));
            }
        } else {
            // The failure path leaves freight, discount and total as they were.
            WeShopOrderSubmitView.showMessage(this.task.owner.view, WeShopOrderSubmitView.getActivity(this.task
                    .owner.view), this.result.status.message);
        }
    }
}
