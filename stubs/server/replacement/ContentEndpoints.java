/* Replacement server (see ReplacementServer): HTML content pages, action forms and page visits. */
package replacement;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ContentEndpoints {
    private ContentEndpoints() {
    }

    static void register(ReplacementServer server) {
        // One page of content, by its key (url, else param). "{server}" in the HTML becomes this
        // server's address, for its Jump links. Type 0 asks for the optimized HTML: no scripts and
        // no inline styles. Content for members fails, offering the login page, without a login.
        server.on("/content/ContentShow", query -> {
            String key = query.getOrDefault("url", "").isEmpty() ? query.getOrDefault("param", "") : query.get("url");
            JSONObject content = server.data.getJSONObject("contentPages").optJSONObject(key);
            if (content == null) return null;
            if (content.optBoolean("membersOnly") && server.user(query) == null) {
                return ReplacementServer.fail("请先登录", new JSONArray().put(server.data.getJSONObject("loginAction")));
            }
            JSONArray pages = content.getJSONArray("pages");
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            if (page < 1 || page > pages.length()) return ReplacementServer.fail("没有第" + page + "页", null);
            String html = pages.getString(page - 1).replace("{server}", "http://" + query.get("Host"));
            if ("0".equals(query.get("type"))) html = html.replaceAll("(?is)<script.*?</script>", "").replaceAll("(?i)\\s+style=\"[^\"]*\"", "");
            JSONObject answer = new JSONObject(content.toString()).put("url", key).put("page", page).put("hasMore", page < pages.length()).put("html", html);
            answer.remove("pages");
            return ReplacementServer.ok(answer);
        });
        // An action form by its action id. A form with "submitTo" takes the post text (param
        // "text", "checked" = anonymous) into the seed's list "feedback" and answers that form;
        // empty text fails.
        server.on("/action/ActionShow", query -> {
            JSONObject forms = server.data.getJSONObject("actionForms");
            JSONObject form = forms.optJSONObject(query.getOrDefault("id", ""));
            if (form == null) return null;
            if (form.has("submitTo")) {
                Map<String, String> args = ReplacementServer.parse(query.get("param"));
                String text = args.getOrDefault("text", "").trim();
                if (text.isEmpty()) return ReplacementServer.fail(form.getString("emptyMessage"), null);
                JSONObject user = server.user(query);
                String name = "1".equals(args.get("checked")) ? "匿名" : user == null ? "游客" : user.getString("name");
                server.data.getJSONArray("feedback").put(new JSONObject().put("user", name).put("text", text));
                form = forms.getJSONObject(form.getString("submitTo"));
            }
            JSONArray rows = new JSONArray();
            JSONArray feedback = server.data.getJSONArray("feedback");
            for (int i = 0; form.optBoolean("showFeedback") && i < feedback.length(); i++) {
                rows.put(feedback.getJSONObject(i).getString("user") + "：" + feedback.getJSONObject(i).getString("text"));
            }
            return ReplacementServer.ok(new JSONObject(form.toString()).put("rows", rows));
        });
        // Counts the visits of each address.
        server.on("/stat/PageVisit", query -> {
            JSONObject visits = server.data.optJSONObject("pageVisits");
            if (visits == null) server.data.put("pageVisits", visits = new JSONObject());
            String url = query.getOrDefault("url", "");
            visits.put(url, visits.optInt(url) + 1);
            return ReplacementServer.ok(new JSONObject().put("count", visits.getInt(url)));
        });
    }
}
