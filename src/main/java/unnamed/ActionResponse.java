package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An action form as the server describes it: text, rows, a picture, the actions (the first is
 * what the form runs), the param it runs them with, and whether it has a checkbox and a post box.
 */
public class ActionResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public ArrayList<ActionItem> actions;
    public String param;
    public String title;
    public String content;
    /** The form's picture, or null. */
    public ActionImageItem thumb;
    public ArrayList<String> rows = new ArrayList<String>();
    public String checkBox;
    public boolean postBox;

    public ActionResponse(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        actions = ActionItem.listOf(json.optJSONArray("actions"));
        param = json.optString("param");
        title = json.optString("title");
        content = json.optString("content");
        thumb = json.optJSONObject("thumb") == null ? null : new ActionImageItem(json.optJSONObject("thumb"));
        JSONArray array = json.optJSONArray("rows");
        for (int i = 0; array != null && i < array.length(); i++) {
            rows.add(array.optString(i));
        }
        checkBox = json.optString("checkBox");
        postBox = json.optBoolean("postBox");
    }
}
