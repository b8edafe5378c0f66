/*
 * Parses a message-history reply into a status, the other party's name, and the messages, each
 * flattened into one display string.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The newest messages with one user (WsMessageHistory), oldest first, each as "name：text". */
public class HistoryResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public String toName;
    public ArrayList<String> messages = new ArrayList<String>();

    public HistoryResult(JSONObject json) {
        status = ActionMenuData.of(json);
        toName = json.optString("toName");
        JSONArray array = json.optJSONArray("messages");
        // A missing messages array leaves the list empty rather than failing.
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each entry becomes its name, a full-width colon, then its text, so name "a" and text
            // "b" give "a：b".
            messages.add(array.optJSONObject(i).optString("name") + "：" + array.optJSONObject(i).optString("text"));
        }
    }
}
