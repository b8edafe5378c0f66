/* Replacement server (see ReplacementServer): the shop's index and goods search, and each user's cart. */
package replacement;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ShopEndpoints {
    private ShopEndpoints() {
    }

    static void register(ReplacementServer server) {
        // The index: the shop with its categories and the first page of all its goods.
        server.on("/weshop/shop/wsindex", query -> {
            JSONObject shop = server.data.getJSONObject("shop");
            if (query.containsKey("shopId") && !query.get("shopId").equals(shop.optString("id"))) return ReplacementServer.fail("店铺不存在", null);
            JSONObject answer = search(shop, 0, "", 1, 20).put("title", shop.optString("title"));
            return ReplacementServer.ok(answer.put("categories", shop.getJSONArray("categories")));
        });
        // Goods of a category (0 = all; a group holds its children's goods) whose title holds the
        // keywords; CurrentPage counts from 1, 0 meaning the first page.
        server.on("/weshop/shop/WsSearchItems", query -> {
            JSONObject shop = server.data.getJSONObject("shop");
            long cid = Long.parseLong(query.getOrDefault("cid", "0"));
            if (cid != 0 && category(shop, cid) == null) return ReplacementServer.fail("分类不存在", null);
            int page = Math.max(1, Integer.parseInt(query.getOrDefault("CurrentPage", "0")));
            return ReplacementServer.ok(search(shop, cid, query.getOrDefault("keywords", ""), page, Integer.parseInt(query.getOrDefault("PageSize", "20"))));
        });
        // The user's cart: a line whose goods are gone or sold out has no spec (invalid).
        server.on("/weshop/order/WsShopCartList", query -> {
            JSONArray lines = cart(server, query);
            if (lines == null) return ReplacementServer.fail("请先登录", new JSONArray().put(server.data.getJSONObject("loginAction")));
            JSONArray items = new JSONArray();
            for (int i = 0; i < lines.length(); i++) {
                JSONObject line = new JSONObject(lines.getJSONObject(i).toString());
                JSONObject goods = goods(server.data.getJSONObject("shop"), line.optLong("itemId"));
                if (goods != null && goods.optInt("stock") > 0) {
                    line.put("stock", goods.optInt("stock")).put("imageUrl", goods.optString("imageUrl"))
                            .put("spec", new JSONObject().put("price", goods.optDouble("price")));
                }
                items.put(line);
            }
            return ReplacementServer.ok(new JSONObject().put("items", items));
        });
        // A line's quantity, kept when it is from 1 to the goods' stock.
        server.on("/weshop/order/WsShopCartEditNum", query -> {
            JSONArray lines = cart(server, query);
            if (lines == null) return ReplacementServer.fail("请先登录", null);
            int num = Integer.parseInt(query.getOrDefault("Num", "0"));
            for (int i = 0; i < lines.length(); i++) {
                JSONObject line = lines.getJSONObject(i);
                if (!query.getOrDefault("cartid", "").equals(line.optString("cartId"))) continue;
                JSONObject goods = goods(server.data.getJSONObject("shop"), line.optLong("itemId"));
                if (goods == null || num > goods.optInt("stock")) return ReplacementServer.fail("库存不足", null);
                if (num <= 0) return ReplacementServer.fail("购买数量必须大于0", null);
                line.put("quantity", num);
                return ReplacementServer.ok(new JSONObject());
            }
            return ReplacementServer.fail("购物车中没有该商品", null);
        });
        // The cart count: the quantities of all the user's lines.
        server.on("/weshop/order/WsShopCartListSimple", query -> {
            JSONArray lines = cart(server, query);
            if (lines == null) return ReplacementServer.fail("请先登录", null);
            int count = 0;
            for (int i = 0; i < lines.length(); i++) count += lines.getJSONObject(i).optInt("quantity");
            return ReplacementServer.ok(new JSONObject().put("count", count));
        });
    }

    private static JSONObject search(JSONObject shop, long cid, String keywords, int page, int size) throws Exception {
        JSONArray all = shop.getJSONArray("goods");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject goods = all.getJSONObject(i);
            JSONObject category = category(shop, goods.optLong("cid"));
            boolean inCategory = cid == 0 || goods.optLong("cid") == cid || (category != null && category.optLong("parent") == cid);
            if (inCategory && goods.optString("title").contains(keywords)) found.put(goods);
        }
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < found.length() && i < page * size; i++) items.put(found.get(i));
        JSONObject paging = new JSONObject().put("currentPage", page).put("pageCount", Math.max(1, (found.length() + size - 1) / size));
        return new JSONObject().put("items", items).put("paging", paging);
    }

    /** A category or subcategory by id; a subcategory knows its parent. */
    private static JSONObject category(JSONObject shop, long id) throws Exception {
        JSONArray groups = shop.getJSONArray("categories");
        for (int i = 0; i < groups.length(); i++) {
            if (groups.getJSONObject(i).optLong("id") == id) return groups.getJSONObject(i);
            JSONArray children = groups.getJSONObject(i).getJSONArray("children");
            for (int j = 0; j < children.length(); j++) {
                if (children.getJSONObject(j).optLong("id") == id) return new JSONObject(children.getJSONObject(j).toString()).put("parent", groups.getJSONObject(i).optLong("id"));
            }
        }
        return null;
    }

    private static JSONObject goods(JSONObject shop, long id) throws Exception {
        JSONArray all = shop.getJSONArray("goods");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optLong("id") == id) return all.getJSONObject(i);
        }
        return null;
    }

    /** The signed-in user's cart lines (made empty at first), or null without a user. */
    private static JSONArray cart(ReplacementServer server, Map<String, String> query) throws Exception {
        JSONObject user = server.user(query);
        if (user == null) return null;
        JSONObject carts = server.data.getJSONObject("carts");
        if (!carts.has(user.optString("id"))) carts.put(user.optString("id"), new JSONArray());
        return carts.getJSONArray(user.optString("id"));
    }
}
