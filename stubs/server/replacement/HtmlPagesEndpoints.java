/* Replacement server (see ReplacementServer): microblog pages with their comments and replies, and person pages. */
package replacement;


import org.json.JSONArray;
import org.json.JSONObject;

final class HtmlPagesEndpoints {
    static final int PAGE_SIZE = 3;

    private HtmlPagesEndpoints() {
    }

    static void register(ReplacementServer server) {
        // A detail page by its key (url, else param): a microblog of the seed's "weibos" with page 1
        // of its comments and replies, or a person of "persons". Members-only pages fail, offering
        // the login page, without a login; an unknown key is not found.
        server.on("/content/DetailShow", query -> {
            String key = query.getOrDefault("url", "").isEmpty() ? query.getOrDefault("param", "") : query.get("url");
            JSONObject weibo = server.data.getJSONObject("weibos").optJSONObject(key);
            JSONObject person = server.data.getJSONObject("persons").optJSONObject(key);
            JSONObject page = weibo != null ? weibo : person;
            if (page == null) return null;
            if (page.optBoolean("membersOnly") && server.user(query) == null) {
                return ReplacementServer.fail("请先登录", new JSONArray().put(server.data.getJSONObject("loginAction")));
            }
            if (weibo != null) {
                JSONObject content = entry(server, weibo).put("image", new JSONObject().put("sourceId", weibo.getString("image")))
                        .put("comments", firstPage(server, key, "comments")).put("replies", firstPage(server, key, "replies"));
                return ReplacementServer.ok(new JSONObject().put("title", weibo.getString("title")).put("info", weibo.getString("info"))
                        .put("detail", new JSONObject().put("content", content)));
            }
            return ReplacementServer.ok(new JSONObject().put("title", person.getString("name")).put("info", person.getString("subtitle"))
                    .put("pageInfo", new JSONObject().put("content", personPage(server, key, person))));
        });
        // A page of a microblog's comments or replies; id is "<weibo>/comments" or "<weibo>/replies".
        server.on("/content/EntryList", query -> {
            String[] id = query.getOrDefault("id", "").split("/");
            JSONObject weibo = id.length == 2 ? server.data.getJSONObject("weibos").optJSONObject(id[0]) : null;
            if (weibo == null || !weibo.has(id[1])) return ReplacementServer.fail("没有这个列表", null);
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            JSONArray all = weibo.getJSONArray(id[1]);
            JSONObject answer = new JSONObject().put("list", slice(server, all, page)).put("page", page);
            if (page * PAGE_SIZE < all.length()) answer.put("nextPage", page + 1);
            return ReplacementServer.ok(answer);
        });
    }

    private static JSONObject firstPage(ReplacementServer server, String key, String list) throws Exception {
        JSONArray all = server.data.getJSONObject("weibos").getJSONObject(key).getJSONArray(list);
        JSONObject page = new JSONObject().put("items", slice(server, all, 1));
        if (all.length() > PAGE_SIZE) page.put("reloadAction", new JSONObject().put("actionParam", key + "/" + list));
        return page;
    }

    private static JSONArray slice(ReplacementServer server, JSONArray all, int page) throws Exception {
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.length(), page * PAGE_SIZE); i++) {
            items.put(entry(server, all.getJSONObject(i)));
        }
        return items;
    }

    /** A post or comment: its writer ("by") and its text, whose "user" parts link to that person. */
    private static JSONObject entry(ReplacementServer server, JSONObject item) throws Exception {
        JSONArray parts = new JSONArray();
        JSONArray text = item.getJSONArray("text");
        for (int i = 0; i < text.length(); i++) {
            JSONObject part = new JSONObject().put("text", text.getJSONObject(i).getString("text"));
            if (text.getJSONObject(i).has("user")) part.put("action", user(server, text.getJSONObject(i).getString("user")).get("action"));
            parts.put(part);
        }
        return new JSONObject().put("user", user(server, item.getString("by"))).put("contentParts", parts);
    }

    private static JSONObject user(ReplacementServer server, String key) throws Exception {
        JSONObject person = server.data.getJSONObject("persons").getJSONObject(key);
        JSONObject action = new JSONObject().put("actionType", 2).put("viewType", 301).put("title", person.getString("name")).put("actionParam", key);
        return new JSONObject().put("avatarUrl", person.getString("avatar")).put("name", person.getString("name")).put("action", action);
    }

    /** The header (the first count is the person's microblogs, opening the first) and the entries. */
    private static JSONObject personPage(ReplacementServer server, String key, JSONObject person) throws Exception {
        int posts = 0;
        JSONObject first = null;
        JSONObject weibos = server.data.getJSONObject("weibos");
        for (java.util.Iterator<String> ids = weibos.keys(); ids.hasNext(); ) {
            String id = ids.next();
            if (!weibos.getJSONObject(id).getString("by").equals(key)) continue;
            if (posts++ == 0 || id.compareTo(first.getString("actionParam")) < 0) {
                first = new JSONObject().put("actionType", 2).put("viewType", 3).put("title", weibos.getJSONObject(id).getString("title")).put("actionParam", id);
            }
        }
        JSONObject profile = new JSONObject().put("avatarUrl", person.getString("avatar")).put("name", person.getString("name"))
                .put("subtitle", person.getString("subtitle")).put("remark", person.getString("remark")).put("highlighted", person.getBoolean("vip"))
                .put("firstStat", new JSONObject().put("count", posts).put("label", "微博").put("action", first))
                .put("secondStat", new JSONObject().put("count", person.getInt("following")).put("label", "关注"))
                .put("thirdStat", new JSONObject().put("count", person.getInt("followers")).put("label", "粉丝"));
        JSONObject header = new JSONObject().put("profile", profile);
        for (String button : new String[] {"primaryAction", "secondaryAction"}) {
            if (person.has(button)) header.put(button, person.get(button));
        }
        JSONObject page = new JSONObject().put("header", header);
        if (person.getJSONArray("entries").length() > 0) {
            page.put("listSection", new JSONObject().put("items", person.get("entries")).put("moreAction", person.opt("more")));
        }
        return page;
    }
}
