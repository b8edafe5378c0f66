/* Replacement server (see ReplacementServer): the bottom menu and the timeline. */
package replacement;

import org.json.JSONArray;
import org.json.JSONObject;

final class MenubarEndpoints {
    static final int TIMELINE_PAGE = 3;

    private MenubarEndpoints() {
    }

    static void register(ReplacementServer server) {
        server.on("/module/BottomMenu", query -> ReplacementServer.ok(new JSONObject().put("actions", server.data.getJSONArray("bottomMenu"))));
        // The timeline a page at a time; a page past the last one is a failed status.
        server.on("/module/Timeline", query -> {
            JSONArray all = server.data.getJSONArray("timeline");
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int pageCount = (all.length() + TIMELINE_PAGE - 1) / TIMELINE_PAGE;
            if (page < 1 || page > pageCount) return ReplacementServer.fail("没有更多了", null);
            JSONArray rows = new JSONArray();
            for (int i = (page - 1) * TIMELINE_PAGE; i < Math.min(all.length(), page * TIMELINE_PAGE); i++) rows.put(all.get(i));
            return ReplacementServer.ok(new JSONObject().put("actions", rows).put("pageCount", pageCount));
        });
    }
}
