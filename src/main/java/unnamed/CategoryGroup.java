/*
 * Parses a category and, recursively, its "children" array into CategoryGroup objects, so the tree
 * can be any depth.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A category of the shop's goods with its subcategories (none for a leaf). */
public class CategoryGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String name;
    public ArrayList<CategoryGroup> children = new ArrayList<CategoryGroup>();

    public CategoryGroup(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        JSONArray array = json.optJSONArray("children");
        // A missing "children" array leaves the list empty rather than null, which marks a leaf.
        for (int i = 0; array != null && i < array.length(); i++) {
            children.add(new CategoryGroup(array.optJSONObject(i)));
        }
    }
}
