package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One entry of a person's list: icon, title, content, time ("" hides each), and one picture or an info block. */
public class ListItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String icon;
    public String title;
    public String content;
    public String image;
    public String time;
    public ItemInfo itemInfo;
    public ActionItem action;

    public ListItem(JSONObject json) {
        icon = json.optString("icon");
        title = json.optString("title");
        content = json.optString("content");
        image = json.optString("image");
        time = json.optString("time");
        itemInfo = json.optJSONObject("itemInfo") == null ? null : new ItemInfo(json.optJSONObject("itemInfo"));
        action = ListEntry.action(json);
    }
}
