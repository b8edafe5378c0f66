/*
 * Passes an OrderInfo to the wrapped WeShopMyOrderView, which shows it through showOrders.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopMyOrderView;

public class OrderViewBinder
{
    public final WeShopMyOrderView orderView;

    public OrderViewBinder(WeShopMyOrderView weShopMyOrderView)
    {
        this.orderView = weShopMyOrderView;
    }

    public void setOrders(OrderInfo orders)
    {
        orderView.showOrders(orders);
    }
}
