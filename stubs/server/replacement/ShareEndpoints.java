/* Replacement server (see ReplacementServer): sharing an item. A share is only kept here; nothing goes out to a network. */
package replacement;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class ShareEndpoints {
    /** The action id of the share form's send action. */
    private static final String SEND = "900";

    private ShareEndpoints() {
    }

    static void register(ReplacementServer server) {
        // The share form for an item (ActionItem as JSON, title, description, imgurl) to a network
        // of the seed's "shareTargets" (sharetype -> name): the text, the picture when this server
        // has it, a box for the words to go with it and the send action. The share waits in
        // "shares" until sent. Another sharetype fails.
        server.on("/content/share2aiidnew", query -> {
            String target = server.data.getJSONObject("shareTargets").optString(query.getOrDefault("sharetype", ""), null);
            if (target == null) return ReplacementServer.fail("不支持此分享方式", null);
            String text = (query.getOrDefault("title", "") + "\n" + query.getOrDefault("description", "")).trim();
            String image = query.getOrDefault("imgurl", "");
            JSONArray shares = server.data.getJSONArray("shares");
            shares.put(new JSONObject().put("item", new JSONObject(query.get("ActionItem"))).put("target", target).put("text", text)
                    .put("image", image).put("sent", false));
            JSONObject form = new JSONObject().put("title", "分享到" + target).put("content", text).put("postBox", true)
                    .put("param", "&share=" + (shares.length() - 1))
                    .put("actions", new JSONArray().put(new JSONObject().put("actionType", 3).put("actionId", SEND).put("title", "发送")));
            if (server.data.getJSONObject("pictures").has(image)) form.put("thumb", new JSONObject().put("sourceId", image));
            return ReplacementServer.ok(form);
        });
        // Its send action (param share, text: the words) marks the share sent, once; the other
        // action forms stay with the endpoint registered before.
        ReplacementServer.Endpoint[] forms = new ReplacementServer.Endpoint[1];
        forms[0] = server.on("/action/ActionShow", query -> {
            if (!SEND.equals(query.get("id"))) return forms[0].answer(query);
            Map<String, String> args = ReplacementServer.parse(query.get("param"));
            JSONObject share = server.data.getJSONArray("shares").optJSONObject(Integer.parseInt(args.getOrDefault("share", "-1")));
            if (share == null || share.getBoolean("sent")) return ReplacementServer.fail("分享已发送或已失效", null);
            share.put("sent", true).put("words", args.getOrDefault("text", ""));
            return ReplacementServer.ok(new JSONObject().put("title", "分享成功").put("content", "已分享到" + share.getString("target")));
        });
    }
}
