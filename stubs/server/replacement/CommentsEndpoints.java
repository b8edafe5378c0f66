/* Replacement server (see ReplacementServer): commodity detail pages. */
package replacement;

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
    }
}
