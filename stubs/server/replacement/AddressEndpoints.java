/* Replacement server (see ReplacementServer): the regions of the city picker and each user's receivers. */
package replacement;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class AddressEndpoints {
    private AddressEndpoints() {
    }

    static void register(ReplacementServer server) {
        // The sub-regions of a region. The seed's "regions" tree has the country (id 1) at its root.
        server.on("/weshop/user/WsCityList", query -> {
            JSONObject region = find(server.data.getJSONObject("regions"), number(query, "ParentID"));
            if (region == null) return ReplacementServer.fail("地区不存在", null);
            JSONArray cities = new JSONArray();
            JSONArray children = region.optJSONArray("children");
            for (int i = 0; children != null && i < children.length(); i++) {
                JSONObject child = children.getJSONObject(i);
                cities.put(new JSONObject().put("id", child.getInt("id")).put("name", child.getString("name")));
            }
            return ReplacementServer.ok(new JSONObject().put("cities", cities));
        });
        server.on("/weshop/user/WsReceiverList", query -> {
            JSONObject user = server.user(query);
            if (user == null) return loginFirst(server);
            JSONArray receivers = receivers(server, user);
            JSONArray list = new JSONArray();
            for (int i = 0; i < receivers.length(); i++) {
                JSONObject receiver = receivers.getJSONObject(i);
                list.put(new JSONObject(receiver.toString()).put("fullAddress", regionNames(server, receiver) + " " + receiver.getString("address")));
            }
            return ReplacementServer.ok(new JSONObject().put("hasReceivers", list.length() > 0).put("receivers", list));
        });
        server.on("/weshop/user/WsReceiverAdd", query -> save(server, query, false));
        server.on("/weshop/user/WsReceiverEdit", query -> save(server, query, true));
    }

    /** Adds a receiver, or changes the one ReceiverID names; a new default takes the mark from the others. */
    private static JSONObject save(ReplacementServer server, Map<String, String> query, boolean edit) throws Exception {
        JSONObject user = server.user(query);
        if (user == null) return loginFirst(server);
        JSONArray receivers = receivers(server, user);
        JSONObject receiver = null;
        for (int i = 0; edit && i < receivers.length(); i++) {
            if (receivers.getJSONObject(i).getInt("id") == number(query, "ReceiverID")) receiver = receivers.getJSONObject(i);
        }
        if (edit && receiver == null) return ReplacementServer.fail("收货地址不存在", null);
        JSONObject fields = new JSONObject().put("province", number(query, "Province")).put("city", number(query, "City"))
                .put("district", number(query, "District"));
        for (String key : new String[] {"address", "receiverName", "mobileNumber", "postCode", "areaCode", "phoneNumber", "phoneExt"}) {
            fields.put(key, query.getOrDefault(key, "").trim());
        }
        String error = regionNames(server, fields) == null ? "请选择正确的所在地区"
                : fields.getString("address").isEmpty() ? "请填写街道地址"
                : fields.getString("receiverName").isEmpty() ? "请填写收货人姓名"
                : !fields.getString("mobileNumber").matches("1\\d{10}") ? "手机号码格式不正确"
                : !fields.getString("postCode").matches("\\d{6}") ? "邮政编码格式不正确" : null;
        if (error != null) return ReplacementServer.fail(error, null);
        if (receiver == null) {
            receiver = new JSONObject().put("id", nextId(server));
            receivers.put(receiver);
        }
        for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            receiver.put(key, fields.get(key));
        }
        boolean isDefault = "true".equals(query.get("IsDefault"));
        for (int i = 0; isDefault && i < receivers.length(); i++) receivers.getJSONObject(i).put("isDefault", false);
        receiver.put("isDefault", isDefault);
        return ReplacementServer.ok(new JSONObject().put("id", receiver.getInt("id")));
    }

    private static JSONObject loginFirst(ReplacementServer server) throws Exception {
        return ReplacementServer.fail("请先登录", new JSONArray().put(server.data.getJSONObject("loginAction")));
    }

    private static JSONArray receivers(ReplacementServer server, JSONObject user) throws Exception {
        JSONObject all = server.data.getJSONObject("receivers");
        String key = String.valueOf(user.getInt("id"));
        if (!all.has(key)) all.put(key, new JSONArray());
        return all.getJSONArray(key);
    }

    private static int nextId(ReplacementServer server) throws Exception {
        int max = 0;
        JSONObject all = server.data.getJSONObject("receivers");
        for (java.util.Iterator<String> keys = all.keys(); keys.hasNext(); ) {
            String key = keys.next();
            for (int i = 0; i < all.getJSONArray(key).length(); i++) max = Math.max(max, all.getJSONArray(key).getJSONObject(i).getInt("id"));
        }
        return max + 1;
    }

    /** "province city district" when the three ids form a path of the tree, else null. */
    static String regionNames(ReplacementServer server, JSONObject receiver) throws Exception {
        JSONObject country = server.data.getJSONObject("regions");
        JSONObject province = child(country, receiver.optInt("province"));
        JSONObject city = child(province, receiver.optInt("city"));
        JSONObject district = child(city, receiver.optInt("district"));
        return district == null ? null : province.getString("name") + " " + city.getString("name") + " " + district.getString("name");
    }

    private static JSONObject child(JSONObject region, int id) throws Exception {
        JSONArray children = region == null ? null : region.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            if (children.getJSONObject(i).getInt("id") == id) return children.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject find(JSONObject region, int id) throws Exception {
        if (region.getInt("id") == id) return region;
        JSONArray children = region.optJSONArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject found = find(children.getJSONObject(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static int number(Map<String, String> query, String key) {
        try {
            return Integer.parseInt(query.getOrDefault(key, ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
