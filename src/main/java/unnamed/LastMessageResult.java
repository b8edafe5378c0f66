/*
 * Parses the server's answer into a status and one Item per entry of the "items" array, in the
 * array's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's conversations (WsLastMessages), the latest first: the other user, the last message, its history (type 240). */
public class LastMessageResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public ArrayList<Item> items = new ArrayList<Item>();

    public static class Item implements Serializable {
        private static final long serialVersionUID = 1L;
        public String name;
        public String text;
        public String time;
        public ActionItem action;
    }

    /**
     * A missing "items" array leaves the list empty. A non-object entry makes o null, and the
     * optString call then throws.
     */
    public LastMessageResult(JSONObject json) {
        status = ActionMenuData.of(json);
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            Item item = new Item();
            item.name = o.optString("name");
            item.text = o.optString("text");
            item.time = o.optString("time");
            // Each Item gets an ActionItem even when the entry has no "action" object, because the
            // null from optJSONObject is passed straight to the constructor.
            item.action = new ActionItem(o.optJSONObject("action"));
            items.add(item);
        }
    }
}
