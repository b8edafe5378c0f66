/*
 * Parses a person's entries: one ListItem per element of "items", in order. An ActionItem is built
 * for "moreAction" only when that key holds an object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The person's entries, and what "more" opens (null: no "more"). */
public class PersonListSection implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<ListItem> items = new ArrayList<ListItem>();
    public ActionItem moreAction;

    public PersonListSection(JSONObject json) {
        JSONArray array = json.optJSONArray("items");
        // A missing "items" array leaves the list empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ListItem(array.optJSONObject(i)));
        }
        moreAction = json.optJSONObject("moreAction") == null ? null : new ActionItem(json.optJSONObject("moreAction"));
    }
}
