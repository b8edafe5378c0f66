/* Replacement server (see ReplacementServer): category lists (gallery, grid, image-text, map), place cards and shakes. */
package replacement;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ListsEndpoints {
    private ListsEndpoints() {
    }

    static void register(ReplacementServer server) {
        // A page of a list (seed "clists": list -> pageSize, categories, nodes: param -> its pictures
        // ("images") or entries ("items")). No param lists the first category's node, or the node "".
        server.on("/list/CList", query -> {
            JSONObject list = server.data.getJSONObject("clists").optJSONObject(query.getOrDefault("list", ""));
            if (list == null) return null;
            JSONArray categories = list.optJSONArray("categories") == null ? new JSONArray() : list.getJSONArray("categories");
            String param = query.getOrDefault("param", "");
            if (param.isEmpty() && categories.length() > 0) param = categories.getJSONObject(0).getString("actionParam");
            JSONObject node = list.getJSONObject("nodes").optJSONObject(param);
            if (node == null) return ReplacementServer.fail("没有找到：" + param, null);
            String key = node.has("images") ? "images" : "items";
            JSONArray all = node.getJSONArray(key);
            int size = list.optInt("pageSize", 10);
            int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
            JSONArray part = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) part.put(all.get(i));
            return ReplacementServer.ok(new JSONObject().put("categories", categories).put(key, part).put("currentPage", page)
                    .put("pageCount", Math.max(1, (all.length() + size - 1) / size)));
        });
        // A shake finds the next entry of its pool (seed "shakes": key -> entries), in turn.
        Map<String, Integer> shaken = new HashMap<String, Integer>();
        server.on("/list/Shake", query -> {
            String key = query.getOrDefault("key", "");
            JSONArray pool = server.data.getJSONObject("shakes").optJSONArray(key);
            if (pool == null || pool.length() == 0) return ReplacementServer.fail("什么也没有摇到", null);
            int turn = shaken.merge(key, 1, Integer::sum) - 1;
            return ReplacementServer.ok(new JSONObject().put("items", new JSONArray().put(pool.get(turn % pool.length()))));
        });
        // A place's card (seed "mapCards": id -> name, address, detail, phone, imageUrl).
        server.on("/list/MapCard", query -> {
            JSONObject card = server.data.getJSONObject("mapCards").optJSONObject(query.getOrDefault("id", ""));
            if (card == null) return ReplacementServer.fail("没有这个地点", null);
            return ReplacementServer.ok(new JSONObject(card.toString()));
        });
    }
}
