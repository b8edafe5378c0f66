/*
 * Recomputes the price text on each quantity change: the picker's value times the unit price,
 * formatted to two decimals after the price prefix. For example, 3 at 12.5 shows prefix + "37.50".
 * It reads the picker, not the passed value.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class PriceTextUpdater implements NumberChangeListener {
    private WeShopDetailPageView pageView;

    public PriceTextUpdater(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onValueChanged(int value) {
        WeShopDetailPageView.getPriceView(this.pageView).setText(WeShopDetailPageView.getDetail(this.pageView).info.price.prefix + String.format("%.2f", Double.valueOf(WeShopDetailPageView.getQuantityPicker(this.pageView).getValue() * WeShopDetailPageView.getUnitPrice(this.pageView))));
    }
}
