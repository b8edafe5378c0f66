package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One attribute row of an item's detail: its text and the action a tap opens. */
public class ItemAttribute implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public ActionItem action;

    public ItemAttribute(JSONObject json) {
        title = json.optString("title");
        action = new ActionItem(json.optJSONObject("action"));
    }
}
