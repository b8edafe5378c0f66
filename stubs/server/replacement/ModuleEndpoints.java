/* Replacement server (see ReplacementServer): module pages. */
package replacement;

import org.json.JSONArray;
import org.json.JSONObject;

final class ModuleEndpoints {
    private ModuleEndpoints() {
    }

    static void register(ReplacementServer server) {
        // A page the seed does not hold is not found (404). A page for members answers a failed
        // status, offering the login page, until the call carries a user's login.
        server.on("/module/ModulePage", query -> {
            JSONObject page = server.data.getJSONObject("modulePages").optJSONObject(query.getOrDefault("page", ""));
            if (page == null) return null;
            if (page.optBoolean("membersOnly") && server.user(query) == null) {
                JSONArray actions = new JSONArray().put(server.data.getJSONObject("loginAction"));
                return ReplacementServer.fail("请先登录", actions);
            }
            return ReplacementServer.ok(new JSONObject(page.toString()));
        });
    }
}
