/* Replacement server (see ReplacementServer): commodity detail pages; lists of the items' comments (seed "itemComments") by item or tag, approvals and deletes. */
package replacement;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class CommentsEndpoints {
    private CommentsEndpoints() {
    }

    static void register(ReplacementServer server) {
        // A commodity of the seed's "commodities" by its key (url, else param): its picture, seller
        // and description. Members-only ones fail, offering the login page, without a login; an
        // unknown key is not found.
        server.on("/content/CommodityShow", query -> {
            String key = query.getOrDefault("url", "").isEmpty() ? query.getOrDefault("param", "") : query.get("url");
            JSONObject goods = server.data.getJSONObject("commodities").optJSONObject(key);
            if (goods == null) return null;
            if (goods.optBoolean("membersOnly") && server.user(query) == null) {
                return ReplacementServer.fail("请先登录", new JSONArray().put(server.data.getJSONObject("loginAction")));
            }
            JSONObject content = new JSONObject().put("user", new JSONObject().put("name", goods.getString("seller")))
                    .put("contentParts", new JSONArray().put(new JSONObject().put("text", goods.getString("text"))))
                    .put("image", new JSONObject().put("sourceId", goods.getString("image")));
            return ReplacementServer.ok(new JSONObject().put("title", goods.getString("title")).put("info", goods.getString("info"))
                    .put("detail", new JSONObject().put("content", content)));
        });
        // A page of an item's comments (itemId, a goods of the shop), newest first.
        server.on("/weshop/item/WsCommentList", query -> {
            long itemId = number(query.get("itemId"));
            if (goods(server, itemId) == null) return ReplacementServer.fail("商品不存在", null);
            return page(server, query, "itemId", String.valueOf(itemId)).put("itemId", itemId);
        });
        // A page of the comments with a tag, over all items, newest first.
        server.on("/weshop/item/WsTagCommentList", query -> query.getOrDefault("tag", "").isEmpty() ? ReplacementServer.fail("没有这个标签", null)
                : page(server, query, "tag", query.get("tag")));
        // The caller approves a comment, once.
        server.on("/weshop/item/WsCommentApproval", query -> {
            JSONObject user = server.user(query);
            if (user == null) return ReplacementServer.fail("请先登录", null);
            JSONObject comment = find(server, number(query.get("commentId")));
            if (comment == null) return ReplacementServer.fail("评论不存在", null);
            if (!comment.has("approvals")) comment.put("approvals", new JSONArray());
            JSONArray approvals = comment.getJSONArray("approvals");
            for (int i = 0; i < approvals.length(); i++) {
                if (approvals.getLong(i) == user.getLong("id")) return ReplacementServer.fail("您已经赞过了", null);
            }
            approvals.put(user.getLong("id"));
            return new JSONObject().put("StatusInfo", ReplacementServer.status(true, "谢谢您的赞", null));
        });
        // The caller deletes a comment of their own.
        server.on("/weshop/item/WsCommentDelete", query -> {
            JSONObject user = server.user(query);
            JSONObject comment = find(server, number(query.get("commentId")));
            if (comment == null) return ReplacementServer.fail("评论不存在", null);
            if (user == null || comment.getLong("uid") != user.getLong("id")) return ReplacementServer.fail("只能删除自己的评论", null);
            JSONArray all = server.data.getJSONArray("itemComments");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i) == comment) all.remove(i);
            }
            return ReplacementServer.ok(new JSONObject());
        });
    }

    /** The comments whose field is value, newest (last stored) first: one page (page, size) with the paging. */
    private static JSONObject page(ReplacementServer server, Map<String, String> query, String field, String value) throws Exception {
        JSONArray all = server.data.getJSONArray("itemComments");
        JSONArray matching = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            if (value.equals(all.getJSONObject(i).optString(field))) matching.put(all.getJSONObject(i));
        }
        int size = (int) Math.max(1, number(query.get("size")));
        int page = (int) Math.max(1, number(query.get("page")));
        JSONObject user = server.user(query);
        JSONArray comments = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(matching.length(), page * size); i++) comments.put(shown(server, matching.getJSONObject(i), user));
        return ReplacementServer.ok(new JSONObject().put("comments", comments).put("pageCount", (matching.length() + size - 1) / size)
                .put("totalCount", matching.length()));
    }

    /** A comment as the lists show it: its writer's name, avatar and VIP level (seed "vipLevels"), its approvals; the asker may delete their own. */
    private static JSONObject shown(ReplacementServer server, JSONObject comment, JSONObject user) throws Exception {
        String uid = comment.optString("uid");
        JSONObject home = server.data.getJSONObject("homepages").optJSONObject(uid);
        String name = home == null ? "" : home.getString("name");
        JSONArray users = server.data.getJSONArray("users");
        for (int i = 0; home == null && i < users.length(); i++) {
            if (users.getJSONObject(i).optString("id").equals(uid)) name = users.getJSONObject(i).getString("name");
        }
        return new JSONObject().put("commentId", comment.getLong("id")).put("replyId", comment.optLong("replyId")).put("userId", comment.getLong("uid"))
                .put("replyCount", comment.has("approvals") ? comment.getJSONArray("approvals").length() : 0).put("name", name)
                .put("avatarUrl", home == null ? "" : home.getString("avatar")).put("time", comment.getString("time")).put("content", comment.getString("content"))
                .put("vipLevel", server.data.getJSONObject("vipLevels").optInt(uid)).put("images", comment.has("images") ? comment.get("images") : new JSONArray())
                .put("canDelete", user != null && comment.getLong("uid") == user.getLong("id"));
    }

    private static JSONObject find(ReplacementServer server, long commentId) throws Exception {
        JSONArray all = server.data.getJSONArray("itemComments");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getLong("id") == commentId) return all.getJSONObject(i);
        }
        return null;
    }

    private static JSONObject goods(ReplacementServer server, long itemId) throws Exception {
        JSONArray goods = server.data.getJSONObject("shop").getJSONArray("goods");
        for (int i = 0; i < goods.length(); i++) {
            if (goods.getJSONObject(i).getLong("id") == itemId) return goods.getJSONObject(i);
        }
        return null;
    }

    private static long number(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
