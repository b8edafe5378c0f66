/*
 * Parses one JSON answer into a status, the goods on this page and paging numbers. ShopHomeResult
 * extends it and parses the same text again for its own fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of the shop's goods (WsSearchItems) and where it stands among the pages. */
public class SearchResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public ArrayList<GoodsItem> items = new ArrayList<GoodsItem>();
    public Paging paging = new Paging();

    /** Pages count from 1. */
    public static class Paging implements Serializable {
        private static final long serialVersionUID = 1L;

        public int currentPage;
        public int pageCount;
    }

    /**
     * Throws if the response is not JSON object text, so callers get no partly built result.
     */
    public SearchResult(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            // getJSONObject throws when an element is not an object, so one bad entry fails the
            // whole parse.
            items.add(new GoodsItem(array.getJSONObject(i)));
        }
        JSONObject page = json.optJSONObject("paging");
        // Without a paging object, currentPage and pageCount both stay 0.
        if (page != null) {
            paging.currentPage = page.optInt("currentPage");
            paging.pageCount = page.optInt("pageCount");
        }
    }
}
