/* Replacement server (see ReplacementServer): the order confirmation, its price, placing an order, paying it, the user's orders, logistics and messages. */
package replacement;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class OrderEndpoints {
    private OrderEndpoints() {
    }

    static void register(ReplacementServer server) {
        // One cart line to order, sent to the user's default receiver (else the first).
        server.on("/weshop/order/WsOrderConfirm", query -> {
            JSONObject user = server.user(query);
            if (user == null) return loginFirst(server);
            String ids = query.getOrDefault("cartIds", "");
            if (ids.isEmpty() || ids.contains(",")) return ReplacementServer.fail("每次只能结算一件商品", null);
            JSONObject line = null;
            JSONArray lines = server.data.getJSONObject("carts").optJSONArray(String.valueOf(user.getInt("id")));
            for (int i = 0; lines != null && i < lines.length(); i++) {
                if (ids.equals(lines.getJSONObject(i).optString("cartId"))) line = lines.getJSONObject(i);
            }
            if (line == null) return ReplacementServer.fail("购物车中没有该商品", null);
            JSONObject goods = goods(server, line.getLong("itemId"));
            if (goods == null || goods.getInt("stock") <= 0) return ReplacementServer.fail("商品已售完", null);
            JSONArray receivers = receivers(server, user);
            JSONObject receiver = receivers.length() == 0 ? null : receivers.getJSONObject(0);
            for (int i = 0; i < receivers.length(); i++) {
                if (receivers.getJSONObject(i).optBoolean("isDefault")) receiver = receivers.getJSONObject(i);
            }
            int num = Math.min(line.getInt("quantity"), goods.getInt("stock"));
            JSONObject answer = price(server, goods, num, receiver).put("currency", "¥").put("cartIds", ids).put("hasReceiver", receiver != null);
            answer.put("product", new JSONObject().put("productId", goods.getLong("id")).put("skuId", 0).put("title", goods.getString("title"))
                    .put("specText", line.optString("specText")).put("buyCount", num).put("stock", goods.getInt("stock"))
                    .put("priceInfo", new JSONObject().put("title", "单价").put("value", money(goods.getDouble("price")))));
            if (receiver != null) answer.put("receiver", new JSONObject(receiver.toString()).put("fullAddress", AddressEndpoints.regionNames(server, receiver) + " " + receiver.getString("address")));
            return answer;
        });
        server.on("/weshop/order/WsOrderPrice", query -> {
            JSONObject user = server.user(query);
            if (user == null) return loginFirst(server);
            Object checked = check(server, user, query);
            if (checked instanceof String) return ReplacementServer.fail((String) checked, null);
            JSONObject[] order = (JSONObject[]) checked;
            return price(server, order[0], number(query, "Num"), order[1]);
        });
        // Places the order (unpaid, state 3 of the user's orders), takes its goods from stock and its line from the cart.
        server.on("/weshop/order/WsOrderSubmit", query -> {
            JSONObject user = server.user(query);
            if (user == null) return loginFirst(server);
            Object checked = check(server, user, query);
            if (checked instanceof String) return ReplacementServer.fail((String) checked, null);
            JSONObject goods = ((JSONObject[]) checked)[0], receiver = ((JSONObject[]) checked)[1];
            int num = number(query, "Num");
            JSONObject price = price(server, goods, num, receiver);
            double total = goods.getDouble("price") * num + amount(price.optJSONObject("freightInfo")) - amount(price.optJSONObject("discountInfo"));
            JSONArray orders = server.data.getJSONArray("centerOrders");
            int id = 1;
            for (int i = 0; i < orders.length(); i++) id = Math.max(id, orders.getJSONObject(i).getInt("id") + 1);
            int seller = server.data.getJSONObject("orderRules").getInt("sellerUid");
            JSONObject order = new JSONObject().put("id", id).put("uid", user.getInt("id")).put("state", 3).put("title", goods.getString("title"))
                    .put("price", total).put("productId", goods.getLong("id")).put("quantity", num).put("receiverId", receiver.getInt("id")).put("sellerUid", seller);
            orders.put(order);
            goods.put("stock", goods.getInt("stock") - num);
            JSONArray lines = server.data.getJSONObject("carts").optJSONArray(String.valueOf(user.getInt("id")));
            for (int i = lines == null ? -1 : lines.length() - 1; i >= 0; i--) {
                if (lines.getJSONObject(i).optString("cartId").equals(query.get("cartIds"))) lines.remove(i);
            }
            return ReplacementServer.ok(new JSONObject().put("order", new JSONObject().put("tid", id).put("title", goods.getString("title"))
                    .put("total", money(total)).put("sellerUid", seller)).put("payAction", new JSONObject().put("actionType", 200061).put("actionParam", "&TID=" + id)));
        });
        // The order to pay (the user's, by TID) and the channels to pay with; an order past state 3 is paid.
        server.on("/weshop/order/WsOrderPay", query -> {
            JSONObject user = server.user(query);
            if (user == null) return loginFirst(server);
            JSONObject order = order(server, user, query.get("TID"));
            if (order == null) return ReplacementServer.fail("订单不存在", null);
            return ReplacementServer.ok(new JSONObject().put("channels", server.data.getJSONObject("orderRules").getJSONArray("payChannels"))
                    .put("order", new JSONObject().put("tid", order.getInt("id")).put("title", order.getString("title"))
                            .put("total", money(order.getDouble("price"))).put("paid", order.getInt("state") != 3)));
        });
        // The user's orders, newest first: unpaid ones can be paid, sent ones tracked (seed logistics), the seller messaged.
        server.on("/weshop/order/WsMyOrders", query -> {
            JSONObject user = server.user(query);
            if (user == null) return loginFirst(server);
            JSONArray orders = server.data.getJSONArray("centerOrders"), list = new JSONArray();
            for (int i = orders.length() - 1; i >= 0; i--) {
                JSONObject order = orders.getJSONObject(i);
                if (order.getInt("uid") != user.getInt("id")) continue;
                int id = order.getInt("id");
                JSONArray actions = new JSONArray();
                if (order.getInt("state") == 3) actions.put(action(200061, "付款", "&TID=" + id));
                if (server.data.getJSONObject("logistics").has(String.valueOf(id))) actions.put(action(200063, "查看物流", "&TID=" + id));
                actions.put(action(240, "联系卖家", "&toUID=" + order.optInt("sellerUid", server.data.getJSONObject("orderRules").getInt("sellerUid"))));
                list.put(new JSONObject().put("tid", id).put("title", order.getString("title")).put("total", money(order.getDouble("price")))
                        .put("state", STATES[order.getInt("state")]).put("actions", actions));
            }
            return ReplacementServer.ok(new JSONObject().put("orders", list));
        });
        server.on("/weshop/order/WsLogistic", query -> {
            JSONObject user = server.user(query);
            if (user == null) return loginFirst(server);
            JSONObject order = order(server, user, query.get("TID"));
            JSONObject logistic = order == null ? null : server.data.getJSONObject("logistics").optJSONObject(String.valueOf(order.getInt("id")));
            if (logistic == null) return ReplacementServer.fail("该订单暂无物流信息", null);
            return ReplacementServer.ok(new JSONObject(logistic.toString()));
        });
        // The newest size messages (page 1) between the user and toUID, oldest first.
        server.on("/weshop/message/WsMessageHistory", query -> {
            JSONObject user = server.user(query);
            if (user == null) return loginFirst(server);
            int me = user.getInt("id"), other = number(query, "toUID");
            if (!server.data.getJSONObject("homepages").has(String.valueOf(other)) || other == me) return ReplacementServer.fail("用户不存在", null);
            JSONArray all = server.data.getJSONArray("messages"), between = new JSONArray(), page = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject m = all.getJSONObject(i);
                if ((m.getInt("from") == me && m.getInt("to") == other) || (m.getInt("from") == other && m.getInt("to") == me)) between.put(m);
            }
            int size = Math.max(1, number(query, "size")), end = between.length() - (Math.max(1, number(query, "page")) - 1) * size;
            for (int i = Math.max(0, end - size); i < end; i++) {
                page.put(new JSONObject().put("name", name(server, between.getJSONObject(i).getInt("from"))).put("text", between.getJSONObject(i).getString("text")));
            }
            return ReplacementServer.ok(new JSONObject().put("toName", name(server, other)).put("messages", page));
        });
        server.on("/weshop/message/WsMessageSend", query -> {
            JSONObject user = server.user(query);
            if (user == null) return loginFirst(server);
            int other = number(query, "toUID");
            String text = query.getOrDefault("text", "").trim();
            if (!server.data.getJSONObject("homepages").has(String.valueOf(other)) || other == user.getInt("id")) return ReplacementServer.fail("用户不存在", null);
            if (text.isEmpty()) return ReplacementServer.fail("消息不能为空", null);
            JSONArray all = server.data.getJSONArray("messages");
            int id = 1;
            for (int i = 0; i < all.length(); i++) id = Math.max(id, all.getJSONObject(i).getInt("id") + 1);
            all.put(new JSONObject().put("id", id).put("from", user.getInt("id")).put("to", other).put("text", text)
                    .put("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
            return ReplacementServer.ok(new JSONObject());
        });
        // One row per user the user has messages with, the one with the latest message first.
        server.on("/weshop/message/WsLastMessages", query -> {
            JSONObject user = server.user(query);
            if (user == null) return loginFirst(server);
            int me = user.getInt("id");
            JSONArray all = server.data.getJSONArray("messages"), items = new JSONArray();
            java.util.Set<Integer> seen = new java.util.HashSet<Integer>();
            for (int i = all.length() - 1; i >= 0 && items.length() < Math.max(1, number(query, "size")); i--) {
                JSONObject m = all.getJSONObject(i);
                int other = m.getInt("from") == me ? m.getInt("to") : m.getInt("to") == me ? m.getInt("from") : -1;
                if (other < 0 || !seen.add(other)) continue;
                items.put(new JSONObject().put("name", name(server, other)).put("text", m.getString("text")).put("time", m.getString("time"))
                        .put("action", action(240, name(server, other), "&toUID=" + other)));
            }
            return ReplacementServer.ok(new JSONObject().put("items", items));
        });
    }

    /** The goods and the user's receiver that ProductID, Num and ReceiverID name, or what is wrong. */
    private static Object check(ReplacementServer server, JSONObject user, Map<String, String> query) throws Exception {
        JSONObject goods = goods(server, number(query, "ProductID"));
        int num = number(query, "Num");
        if (goods == null) return "商品不存在";
        if (num <= 0) return "购买数量必须大于0";
        if (num > goods.getInt("stock")) return "库存不足";
        JSONArray receivers = receivers(server, user);
        for (int i = 0; i < receivers.length(); i++) {
            if (receivers.getJSONObject(i).getInt("id") == number(query, "ReceiverID")) return new JSONObject[] {goods, receivers.getJSONObject(i)};
        }
        return "请选择收货地址";
    }

    /** Freight by the receiver's province (seed orderRules); from freeFreightOver on, a discount as large as the freight. */
    private static JSONObject price(ReplacementServer server, JSONObject goods, int num, JSONObject receiver) throws Exception {
        JSONObject rules = server.data.getJSONObject("orderRules");
        JSONObject answer = ReplacementServer.ok(new JSONObject());
        if (receiver == null) return answer.put("freightInfo", new JSONObject().put("count", 0));
        double fee = rules.getJSONObject("freight").optDouble(String.valueOf(receiver.getInt("province")), rules.getDouble("defaultFreight"));
        answer.put("freightInfo", new JSONObject().put("count", 1).put("selected", new JSONObject().put("title", "快递").put("value", money(fee))));
        if (goods.getDouble("price") * num >= rules.getDouble("freeFreightOver")) {
            answer.put("discountInfo", new JSONObject().put("count", 1).put("selected", new JSONObject()
                    .put("title", "满" + rules.getInt("freeFreightOver") + "包邮").put("value", money(fee))));
        }
        return answer;
    }

    private static final String[] STATES = {"", "", "", "待付款", "待发货", "待收货", "已完成", "", "退款/售后"};

    private static JSONObject order(ReplacementServer server, JSONObject user, String tid) throws Exception {
        JSONArray orders = server.data.getJSONArray("centerOrders");
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (String.valueOf(order.getInt("id")).equals(tid) && order.getInt("uid") == user.getInt("id")) return order;
        }
        return null;
    }

    private static JSONObject action(int type, String title, String param) throws Exception {
        return new JSONObject().put("actionType", type).put("title", title).put("actionParam", param);
    }

    /** A user's name, from their homepage. */
    private static String name(ReplacementServer server, int uid) throws Exception {
        return server.data.getJSONObject("homepages").getJSONObject(String.valueOf(uid)).getString("name");
    }

    private static double amount(JSONObject choice) {
        return choice == null || !choice.has("selected") ? 0 : Double.parseDouble(choice.optJSONObject("selected").optString("value"));
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    private static JSONObject goods(ReplacementServer server, long id) throws Exception {
        JSONArray all = server.data.getJSONObject("shop").getJSONArray("goods");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getLong("id") == id) return all.getJSONObject(i);
        }
        return null;
    }

    private static JSONArray receivers(ReplacementServer server, JSONObject user) throws Exception {
        JSONArray receivers = server.data.getJSONObject("receivers").optJSONArray(String.valueOf(user.getInt("id")));
        return receivers == null ? new JSONArray() : receivers;
    }

    private static JSONObject loginFirst(ReplacementServer server) throws Exception {
        return ReplacementServer.fail("请先登录", new JSONArray().put(server.data.getJSONObject("loginAction")));
    }

    private static int number(Map<String, String> query, String key) {
        try {
            return Integer.parseInt(query.getOrDefault(key, ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
