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
