package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** An entry that opens an action: its title, its picture and the action (actionItem). */
public class PersonalCenterItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String imageUrl;
    public ActionItem actionItem;

    public PersonalCenterItem(JSONObject json) {
        title = json.optString("title");
        imageUrl = json.optString("imageUrl");
        actionItem = new ActionItem(json.optJSONObject("actionItem") == null ? new JSONObject() : json.optJSONObject("actionItem"));
    }
}
