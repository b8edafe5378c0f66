/* Replacement server (see ReplacementServer): an item's detail page, its favourites and its comments. */
package replacement;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ItemDetailEndpoints {
    private ItemDetailEndpoints() {
    }

    static void register(ReplacementServer server) {
        // The detail of a shop goods (seed "shop"), with its pictures, description, attributes and
        // actions (seed "itemDetails"), who favourited it, newest first (seed "itemFavourites"), and
        // whether the caller did; loaded: the caller has a cart. Its comments load on their own.
        server.on("/weshop/item/WsItemDetails", query -> {
            JSONObject shop = server.data.getJSONObject("shop");
            JSONObject goods = goods(shop, number(query, "itemId"));
            if (goods == null) return ReplacementServer.fail("商品不存在", null);
            JSONObject details = server.data.getJSONObject("itemDetails");
            JSONObject more = details.getJSONObject("items").optJSONObject(goods.optString("id"));
            if (more == null) more = new JSONObject();
            JSONObject user = server.user(query);
            JSONArray favs = favourites(server, goods.optLong("id"));
            JSONArray favList = new JSONArray();
            boolean favorited = false;
            for (int i = favs.length() - 1; i >= 0; i--) {
                if (favList.length() < 6) favList.put(favItem(server, favs.getJSONObject(i)));
                favorited |= user != null && favs.getJSONObject(i).optLong("uid") == user.optLong("id");
            }
            JSONArray images = more.optJSONArray("images") == null ? new JSONArray() : more.getJSONArray("images");
            JSONObject info = new JSONObject().put("itemId", goods.optLong("id")).put("groupId", goods.optLong("cid"))
                    .put("title", goods.optString("title")).put("description", more.optString("description"))
                    .put("price", new JSONObject().put("prefix", "¥").put("value", goods.optDouble("price")))
                    .put("imageUrls", images).put("favorited", favorited).put("favCount", favs.length()).put("favList", favList)
                    .put("chatAction", details.getJSONObject("shopChatAction")).put("loaded", user != null);
            JSONObject openShop = new JSONObject().put("actionType", 200010).put("title", shop.optString("title"))
                    .put("actionParam", "&shopId=" + shop.optLong("id"));
            long sellerId = details.optLong("seller");
            JSONObject seller = new JSONObject().put("userId", sellerId).put("homepageUid", sellerId).put("shopId", shop.optLong("id"))
                    .put("name", name(server, sellerId)).put("chatAction", details.getJSONObject("sellerChatAction"));
            return ReplacementServer.ok(new JSONObject().put("info", info)
                    .put("commentInfo", new JSONObject().put("comments", new JSONArray()).put("openShopAction", openShop))
                    .put("seller", seller).put("pictures", images)
                    .put("attributes", more.optJSONArray("attributes") == null ? new JSONArray() : more.getJSONArray("attributes")));
        });
        // The caller favourites the goods (once); the answer is the new favourite.
        server.on("/weshop/item/WsUserFavAdd", query -> {
            JSONObject user = server.user(query);
            if (user == null) return ReplacementServer.fail("请先登录", new JSONArray().put(server.data.getJSONObject("loginAction")));
            long itemId = number(query, "ItemId");
            if (goods(server.data.getJSONObject("shop"), itemId) == null) return ReplacementServer.fail("商品不存在", null);
            if (find(server, itemId, user.optLong("id")) >= 0) return ReplacementServer.fail("您已收藏过该商品", null);
            JSONArray all = server.data.getJSONArray("itemFavourites");
            long id = 0;
            for (int i = 0; i < all.length(); i++) id = Math.max(id, all.getJSONObject(i).optLong("id"));
            JSONObject fav = new JSONObject().put("id", id + 1).put("uid", user.optLong("id")).put("itemId", itemId).put("gid", number(query, "gid"));
            all.put(fav);
            return ReplacementServer.ok(new JSONObject().put("favItem", favItem(server, fav)));
        });
        // The caller no longer favourites the goods; the answer is the favourite removed.
        server.on("/weshop/item/WsUserFavCancel", query -> {
            JSONObject user = server.user(query);
            if (user == null) return ReplacementServer.fail("请先登录", new JSONArray().put(server.data.getJSONObject("loginAction")));
            int index = find(server, number(query, "ItemId"), user.optLong("id"));
            if (index < 0) return ReplacementServer.fail("您还没有收藏该商品", null);
            JSONObject fav = (JSONObject) server.data.getJSONArray("itemFavourites").remove(index);
            return ReplacementServer.ok(new JSONObject().put("favItem", favItem(server, fav)));
        });
        // The newest comments on the goods (seed "itemComments"), at most size.
        server.on("/weshop/item/WsItemComments", query -> {
            long itemId = number(query, "itemId");
            if (goods(server.data.getJSONObject("shop"), itemId) == null) return ReplacementServer.fail("商品不存在", null);
            JSONObject user = server.user(query);
            JSONArray all = server.data.getJSONArray("itemComments");
            JSONArray comments = new JSONArray();
            long size = query.containsKey("size") ? number(query, "size") : 20;
            for (int i = all.length() - 1; i >= 0 && comments.length() < size; i--) {
                if (all.getJSONObject(i).optLong("itemId") == itemId) comments.put(comment(server, all.getJSONObject(i), user));
            }
            return ReplacementServer.ok(new JSONObject().put("comments", comments));
        });
        // The caller comments on the goods, or replies (fromId) to one of its comments.
        server.on("/weshop/item/WsCommentPost", query -> {
            JSONObject user = server.user(query);
            if (user == null) return ReplacementServer.fail("请先登录", new JSONArray().put(server.data.getJSONObject("loginAction")));
            long itemId = number(query, "itemId");
            if (goods(server.data.getJSONObject("shop"), itemId) == null) return ReplacementServer.fail("商品不存在", null);
            String content = query.getOrDefault("content", "").trim();
            if (content.isEmpty()) return ReplacementServer.fail("请输入评论内容", null);
            JSONArray all = server.data.getJSONArray("itemComments");
            long fromId = number(query, "fromId");
            boolean replyFound = fromId == 0;
            long id = 0;
            for (int i = 0; i < all.length(); i++) {
                id = Math.max(id, all.getJSONObject(i).optLong("id"));
                replyFound |= all.getJSONObject(i).optLong("id") == fromId && all.getJSONObject(i).optLong("itemId") == itemId;
            }
            if (!replyFound) return ReplacementServer.fail("回复的评论不存在", null);
            JSONObject stored = new JSONObject().put("id", id + 1).put("itemId", itemId).put("uid", user.optLong("id"))
                    .put("content", content).put("time", "刚刚").put("replyId", fromId).put("toUid", number(query, "toId"));
            all.put(stored);
            return ReplacementServer.ok(new JSONObject().put("comment", comment(server, stored, user)));
        });
    }

    private static long number(Map<String, String> query, String key) {
        try {
            return Long.parseLong(query.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject goods(JSONObject shop, long id) throws Exception {
        JSONArray all = shop.getJSONArray("goods");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optLong("id") == id) return all.getJSONObject(i);
        }
        return null;
    }

    /** The goods' favourites, oldest first. */
    private static JSONArray favourites(ReplacementServer server, long itemId) throws Exception {
        JSONArray all = server.data.getJSONArray("itemFavourites");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optLong("itemId") == itemId) found.put(all.getJSONObject(i));
        }
        return found;
    }

    /** The index of the user's favourite of the goods, or -1. */
    private static int find(ReplacementServer server, long itemId, long uid) throws Exception {
        JSONArray all = server.data.getJSONArray("itemFavourites");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optLong("itemId") == itemId && all.getJSONObject(i).optLong("uid") == uid) return i;
        }
        return -1;
    }

    /** A favourite as the app shows it: its id (as itemId) and its user's avatar. */
    private static JSONObject favItem(ReplacementServer server, JSONObject fav) throws Exception {
        JSONObject home = server.data.getJSONObject("homepages").optJSONObject(fav.optString("uid"));
        return new JSONObject().put("itemId", fav.optLong("id")).put("avatarUrl", home == null ? "" : home.optString("avatar"));
    }

    /** A user's name: their homepage's, else their account's. */
    private static String name(ReplacementServer server, long uid) throws Exception {
        JSONObject home = server.data.getJSONObject("homepages").optJSONObject(String.valueOf(uid));
        if (home != null) return home.optString("name");
        JSONArray users = server.data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).optLong("id") == uid) return users.getJSONObject(i).optString("name");
        }
        return "";
    }

    /** A stored comment as the app shows it; the caller may delete their own. */
    private static JSONObject comment(ReplacementServer server, JSONObject stored, JSONObject viewer) throws Exception {
        JSONObject home = server.data.getJSONObject("homepages").optJSONObject(stored.optString("uid"));
        return new JSONObject().put("commentId", stored.optLong("id")).put("replyId", stored.optLong("replyId"))
                .put("userId", stored.optLong("uid")).put("name", name(server, stored.optLong("uid")))
                .put("avatarUrl", home == null ? "" : home.optString("avatar")).put("time", stored.optString("time"))
                .put("content", stored.optString("content")).put("canDelete", viewer != null && viewer.optLong("id") == stored.optLong("uid"))
                .put("images", new JSONArray());
    }
}
