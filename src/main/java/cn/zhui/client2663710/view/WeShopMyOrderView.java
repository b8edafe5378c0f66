/*
 * Shows the user's orders inside a ScrollView whose only child is a vertical list. load fetches
 * the orders on a worker thread and hands the result, or null if the request threw, to an
 * OrderViewBinder on the UI thread. showOrders rebuilds the list with one text row per order and a
 * row of tappable action titles under it.
 */
package cn.zhui.client2663710.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.OrderInfo;
import unnamed.OrderViewBinder;

/** The user's orders, fetched from the server when shown: each with its state and its actions (pay, logistics, the seller). */
public class WeShopMyOrderView extends ScrollView {
    private BaseActivity activity;
    private final LinearLayout list;

    public WeShopMyOrderView(Context context) {
        super(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void load(BaseActivity activity) {
        this.activity = activity;
        final OrderViewBinder binder = new OrderViewBinder(this);
        new Thread(() -> {
            OrderInfo info = null;
            try {
                info = ApiClient.getMyOrders(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final OrderInfo done = info;
            // The result is handed over on the UI thread, where views may be changed.
            activity.runOnUiThread(() -> binder.setOrders(done));
        }).start();
    }

    public void showOrders(OrderInfo orders) {
        // On a null result or a failed status the failure is shown and the current rows are kept;
        // the list is cleared only for a good result.
        if (orders == null || !orders.status.success) {
            ActionDispatcher.showFailure(activity, orders == null ? null : orders.status);
            return;
        }
        list.removeAllViews();
        if (orders.orders.isEmpty()) addText(activity.getString(R.string.orders_none));
        for (OrderInfo.Order order : orders.orders) {
            addText(activity.getString(R.string.orders_row, order.tid, order.title, order.total, order.state));
            // A LinearLayout with no orientation set is horizontal, so an order's actions sit side
            // by side.
            LinearLayout buttons = new LinearLayout(getContext());
            for (final ActionItem action : order.actions) {
                TextView button = new TextView(getContext());
                button.setText(action.title);
                button.setPadding(16, 8, 16, 8);
                button.setOnClickListener(v -> ActionDispatcher.dispatch(activity, action, null));
                buttons.addView(button);
            }
            list.addView(buttons);
        }
    }

    private void addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        list.addView(view);
    }
}
