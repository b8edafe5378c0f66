/*
 * Parses a JSONObject that has already been decoded into a status, the list of entries, an
 * optional next page and the current page number.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** One page of a microblog's comments or replies: data.items.list, the next page (null: none) and page.current. */
public class EntryListResult {
    public ActionMenuData status;
    public Data data = new Data();
    public Page page = new Page();

    public static class Data {
        public Items items = new Items();
    }

    public static class Items {
        public ArrayList<ListEntry> list;
        public Integer nextPage;
    }

    public static class Page {
        public int current;
    }

    public EntryListResult(JSONObject answer) {
        status = ActionMenuData.of(answer);
        data.items.list = ListEntry.listOf(answer.optJSONArray("list"));
        // nextPage is null only when the key is absent. A present JSON null or a non-numeric value
        // becomes 0 through optInt.
        data.items.nextPage = answer.has("nextPage") ? answer.optInt("nextPage") : null;
        // A missing page defaults to 1, so {} gives current 1 with nextPage null.
        page.current = answer.optInt("page", 1);
    }
}
