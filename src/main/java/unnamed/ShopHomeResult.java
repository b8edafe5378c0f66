package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The shop's index (wsindex): its title, its categories and the first page of its goods. */
public class ShopHomeResult extends SearchResult {
    private static final long serialVersionUID = 1L;

    public String title;
    public ArrayList<CategoryGroup> groups = new ArrayList<CategoryGroup>();

    public ShopHomeResult(String response) throws Exception {
        super(response);
        JSONObject json = new JSONObject(response);
        title = json.optString("title");
        JSONArray array = json.optJSONArray("categories");
        for (int i = 0; array != null && i < array.length(); i++) {
            groups.add(new CategoryGroup(array.getJSONObject(i)));
        }
    }
}
