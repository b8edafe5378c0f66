package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One entry of a module page: its title and icon, the actions behind it, how it is laid out
 * (0 row, 1 text grid, 2 page flipper) and, for a flipper, the seconds between pages.
 */
public class ItemGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String iconUrl;
    public int layoutType;
    public int interval;
    public TextStyle style;
    public ArrayList<ActionItem> actions;

    /** A group of one action, for an entry that opens just that action. */
    public ItemGroup(ActionItem action) {
        title = action.title;
        iconUrl = action.iconUrl;
        style = new TextStyle(new JSONObject());
        actions = new ArrayList<ActionItem>();
        actions.add(action);
    }

    public ItemGroup(JSONObject json) {
        title = json.optString("title");
        iconUrl = json.optString("iconUrl");
        layoutType = json.optInt("layoutType");
        interval = json.optInt("interval", 3);
        style = new TextStyle(json.optJSONObject("style") == null ? new JSONObject() : json.optJSONObject("style"));
        actions = ActionItem.listOf(json.optJSONArray("actions"));
    }
}
