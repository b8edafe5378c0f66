/* Replacement server (see ReplacementServer): users' homepages and their likes, the user info page, orders by state. */
package replacement;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class CenterEndpoints {
    private static final String[] STATES = {"", "", "", "待付款", "待发货", "待收货", "已完成", "", "退款/售后"};

    private CenterEndpoints() {
    }

    static void register(ReplacementServer server) {
        // A page of a homepage (seed "homepages", by hpUid): no kid its products, newest (last added)
        // first, kid=2 the products by category, 3 its favourites, 4 its center list; with the owner's likes as the
        // caller sees them.
        server.on("/weshop/user/WsHomePage", query -> {
            String uid = query.getOrDefault("hpUid", "");
            JSONObject home = server.data.getJSONObject("homepages").optJSONObject(uid);
            if (home == null) return ReplacementServer.fail("用户不存在", null);
            JSONArray all = new JSONArray();
            String kid = query.getOrDefault("kid", "1");
            if (kid.equals("3") || kid.equals("4")) {
                all = home.getJSONArray(kid.equals("3") ? "favourites" : "center");
            } else {
                JSONArray products = home.getJSONArray("products");
                JSONObject groups = new JSONObject();
                for (int i = 0; i < products.length(); i++) {
                    JSONObject product = products.getJSONObject(kid.equals("2") ? i : products.length() - 1 - i);
                    JSONObject shown = new JSONObject().put("name", product.getString("name")).put("price", product.getDouble("price"))
                            .put("images", new JSONArray().put(product.getString("image"))).put("actionItem", new JSONObject()
                                    .put("actionType", 200001).put("sourceId", String.valueOf(product.getInt("id"))).put("title", product.getString("name")));
                    if (kid.equals("2")) {
                        String category = product.getString("category");
                        if (!groups.has(category)) {
                            groups.put(category, new JSONArray());
                            all.put(new JSONObject().put("title", category).put("detail", new JSONObject().put("items", groups.getJSONArray(category))));
                        }
                        groups.getJSONArray(category).put(shown);
                    } else {
                        all.put(shown);
                    }
                }
            }
            int size = Math.max(1, number(query, "size", 20));
            int pages = Math.max(1, (all.length() + size - 1) / size);
            int page = Math.min(Math.max(1, number(query, "page", 1)), pages);
            JSONArray items = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) items.put(all.get(i));
            JSONObject viewer = server.user(query);
            JSONObject like = viewer == null ? null : like(server, viewer.getInt("id"), uid);
            JSONObject likeInfo = new JSONObject().put("liked", like != null).put("likeCount", likeCount(server, uid))
                    .put("likeId", like == null ? "" : String.valueOf(like.getInt("id"))).put("target", new JSONObject().put("id", uid));
            return ReplacementServer.ok(new JSONObject().put("title", home.getString("name") + "的主页").put("url", "&hpUid=" + uid)
                    .put("likeInfo", likeInfo).put("paging", new JSONObject().put("currentPage", page).put("pageCount", pages)).put("items", items));
        });
        // The caller likes a homepage's owner (once; not themselves), or no longer likes them.
        server.on("/weshop/user/WsLikeAdd", query -> {
            JSONObject viewer = server.user(query);
            String target = query.getOrDefault("targetId", "");
            if (viewer == null) return loginFirst(server);
            if (!server.data.getJSONObject("homepages").has(target)) return ReplacementServer.fail("用户不存在", null);
            if (String.valueOf(viewer.getInt("id")).equals(target)) return ReplacementServer.fail("不能赞自己", null);
            if (like(server, viewer.getInt("id"), target) != null) return ReplacementServer.fail("已经赞过TA了", null);
            JSONArray likes = server.data.getJSONArray("homepageLikes");
            int id = 1;
            for (int i = 0; i < likes.length(); i++) id = Math.max(id, likes.getJSONObject(i).getInt("id") + 1);
            likes.put(new JSONObject().put("id", id).put("from", viewer.getInt("id")).put("to", Integer.parseInt(target)));
            return ReplacementServer.ok(new JSONObject().put("likeId", String.valueOf(id)));
        });
        server.on("/weshop/user/WsLikeDelete", query -> {
            JSONObject viewer = server.user(query);
            if (viewer == null) return loginFirst(server);
            JSONObject like = like(server, viewer.getInt("id"), query.getOrDefault("targetId", ""));
            if (like == null) return ReplacementServer.fail("还没有赞过TA", null);
            JSONArray likes = server.data.getJSONArray("homepageLikes");
            for (int i = likes.length() - 1; i >= 0; i--) {
                if (likes.getJSONObject(i) == like) likes.remove(i);
            }
            return ReplacementServer.ok(new JSONObject());
        });
        // The caller's info page (seed "userInfo"); its notice comes once, as the status message.
        server.on("/weshop/user/WsUserInfo", query -> {
            JSONObject viewer = server.user(query);
            if (viewer == null) return loginFirst(server);
            String uid = String.valueOf(viewer.getInt("id"));
            JSONObject page = server.data.getJSONObject("userInfo").getJSONObject(uid);
            JSONObject info = new JSONObject(page.toString()).put("user", new JSONObject().put("uid", viewer.getInt("id"))
                    .put("name", viewer.getString("name")).put("avatarUrl", server.data.getJSONObject("homepages").getJSONObject(uid).getString("avatar")));
            JSONObject answer = new JSONObject().put("info", info).put("hideAccount", page.optString("hideAccount", "0"))
                    .put("StatusInfo", ReplacementServer.status(true, page.optString("notice"), null));
            page.remove("notice");
            return answer;
        });
        // The caller's orders in one state, and the homepages the caller likes, as module pages.
        server.on("/weshop/user/WsOrderList", query -> {
            JSONObject viewer = server.user(query);
            if (viewer == null) return loginFirst(server);
            int state = number(query, "FilterType", 0);
            if (state < 0 || state >= STATES.length || STATES[state].isEmpty()) return ReplacementServer.fail("没有这种订单", null);
            JSONArray groups = new JSONArray();
            JSONArray orders = server.data.getJSONArray("centerOrders");
            for (int i = 0; i < orders.length(); i++) {
                JSONObject order = orders.getJSONObject(i);
                if (order.getInt("uid") != viewer.getInt("id") || order.getInt("state") != state) continue;
                JSONObject open = new JSONObject().put("actionType", 200001).put("sourceId", String.valueOf(order.getInt("productId")))
                        .put("title", order.getString("title"));
                groups.put(group("订单" + order.getInt("id") + " " + order.getString("title") + " ¥" + order.get("price"), open));
            }
            if (groups.length() == 0) groups.put(group("暂无订单", null));
            return ReplacementServer.ok(new JSONObject().put("title", STATES[state]).put("groups", groups));
        });
        server.on("/weshop/user/WsLikeList", query -> {
            JSONObject viewer = server.user(query);
            if (viewer == null) return loginFirst(server);
            JSONArray groups = new JSONArray();
            JSONArray likes = server.data.getJSONArray("homepageLikes");
            for (int i = 0; i < likes.length(); i++) {
                if (likes.getJSONObject(i).getInt("from") != viewer.getInt("id")) continue;
                String uid = String.valueOf(likes.getJSONObject(i).getInt("to"));
                String name = server.data.getJSONObject("homepages").getJSONObject(uid).getString("name");
                groups.put(group(name, new JSONObject().put("actionType", 200009).put("actionParam", "&hpUid=" + uid).put("title", name + "的主页")));
            }
            if (groups.length() == 0) groups.put(group("还没有赞过谁", null));
            return ReplacementServer.ok(new JSONObject().put("title", "我赞过的").put("groups", groups));
        });
    }

    private static JSONObject group(String title, JSONObject action) throws Exception {
        return new JSONObject().put("title", title).put("layoutType", 0).put("actions", action == null ? new JSONArray() : new JSONArray().put(action));
    }

    private static JSONObject like(ReplacementServer server, int from, String to) throws Exception {
        JSONArray likes = server.data.getJSONArray("homepageLikes");
        for (int i = 0; i < likes.length(); i++) {
            JSONObject like = likes.getJSONObject(i);
            if (like.getInt("from") == from && String.valueOf(like.getInt("to")).equals(to)) return like;
        }
        return null;
    }

    private static int likeCount(ReplacementServer server, String to) throws Exception {
        int count = 0;
        JSONArray likes = server.data.getJSONArray("homepageLikes");
        for (int i = 0; i < likes.length(); i++) {
            if (String.valueOf(likes.getJSONObject(i).getInt("to")).equals(to)) count++;
        }
        return count;
    }

    private static JSONObject loginFirst(ReplacementServer server) throws Exception {
        return ReplacementServer.fail("请先登录", new JSONArray().put(server.data.getJSONObject("loginAction")));
    }

    private static int number(Map<String, String> query, String key, int otherwise) {
        try {
            return Integer.parseInt(query.getOrDefault(key, ""));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
