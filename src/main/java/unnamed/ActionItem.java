package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One action the server describes: what to open (actionType, pageUrl, viewType) and how it was
 * labelled (title, iconUrl). Read from the JSON keys of the same names.
 */
public class ActionItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public int actionType;
    public int zoneId;
    public int actionId;
    public String sourceId = "";
    public String actionParam = "";
    public String title = "";
    public String iconUrl = "";
    public String pageUrl = "";
    public int viewType;
    public int openMode;
    public boolean selected;
    public boolean keepInHistory;
    /** A category row's label icon: 10 or 11. */
    public int style;

    public ActionItem() {
    }

    public ActionItem(JSONObject json) {
        actionType = json.optInt("actionType");
        zoneId = json.optInt("zoneId");
        actionId = json.optInt("actionId");
        sourceId = json.optString("sourceId");
        actionParam = json.optString("actionParam");
        title = json.optString("title");
        iconUrl = json.optString("iconUrl");
        pageUrl = json.optString("pageUrl");
        viewType = json.optInt("viewType");
        openMode = json.optInt("openMode");
        selected = json.optBoolean("selected");
        keepInHistory = json.optBoolean("keepInHistory");
        style = json.optInt("style");
    }

    /** The item as JSON, under the keys it is read from. */
    public String serialize() throws JSONException {
        return new JSONObject().put("actionType", actionType).put("zoneId", zoneId).put("actionId", actionId).put("sourceId", sourceId)
                .put("actionParam", actionParam).put("title", title).put("pageUrl", pageUrl).put("viewType", viewType).toString();
    }

    public static ArrayList<ActionItem> listOf(JSONArray array) {
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ActionItem(array.optJSONObject(i)));
        }
        return list;
    }
}
