/*
 * Builds the order list from an already parsed JSON object, keeping the server's order. Each
 * element becomes an Order with its id, title, total and state. Its actions are whatever
 * ActionItem.listOf makes of the element's "actions" array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's orders (WsMyOrders), newest first: each with its state and what can be done with it. */
public class OrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public ArrayList<Order> orders = new ArrayList<Order>();

    public static class Order implements Serializable {
        private static final long serialVersionUID = 1L;
        public long tid;
        public String title;
        /**
         * total and state are kept as the server's text and are not parsed.
         */
        public String total;
        public String state;
        public ArrayList<ActionItem> actions;
    }

    public OrderInfo(JSONObject json) {
        status = ActionMenuData.of(json);
        JSONArray array = json.optJSONArray("orders");
        // A missing "orders" array leaves the list empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            Order order = new Order();
            order.tid = o.optLong("tid");
            order.title = o.optString("title");
            order.total = o.optString("total");
            order.state = o.optString("state");
            // listOf receives null when an order has no "actions" array.
            order.actions = ActionItem.listOf(o.optJSONArray("actions"));
            orders.add(order);
        }
    }
}
