package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of a list the server answers: its status, where the page stands, and its entries. */
public class ListResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public Paging paging = new Paging();
    public ArrayList<Object> items = new ArrayList<Object>();

    /** Page currentPage of pageCount; the last page when the two are equal. */
    public static class Paging implements Serializable {
        private static final long serialVersionUID = 1L;
        public int currentPage;
        public int pageCount;
    }

    public ListResult(JSONObject json) throws Exception {
        status = ActionMenuData.of(json);
        JSONObject page = json.optJSONObject("paging");
        if (page != null) {
            paging.currentPage = page.optInt("currentPage");
            paging.pageCount = page.optInt("pageCount");
        }
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            // by its shape: a feed row has a type, a group of products a detail, else it is a product
            items.add(entry.has("type") ? new FeedItem(entry) : entry.has("detail") ? new UserInfoGroup(entry) : new ProductInfo(entry));
        }
    }
}
