package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a category list (gallery, grid, image-text, map) or a shake: the status, where the
 * page stands, the list's categories, and its pictures or its entries.
 */
public class PoiListResult {
    public ActionMenuData status;
    public int currentPage;
    public int pageCount;
    public ArrayList<ActionItem> categories;
    public final ArrayList<GalleryImage> images = new ArrayList<GalleryImage>();
    public final ArrayList<PoiItem> items = new ArrayList<PoiItem>();

    public PoiListResult(JSONObject json) {
        status = ActionMenuData.of(json);
        currentPage = json.optInt("currentPage");
        pageCount = json.optInt("pageCount");
        categories = ActionItem.listOf(json.optJSONArray("categories"));
        JSONArray array = json.optJSONArray("images");
        for (int i = 0; array != null && i < array.length(); i++) images.add(new GalleryImage(array.optJSONObject(i)));
        array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) items.add(new PoiItem(array.optJSONObject(i)));
    }
}
