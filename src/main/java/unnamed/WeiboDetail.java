package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A microblog post (its writer, text and picture) with page 1 of its comments and of its replies. */
public class WeiboDetail extends ListEntry {
    private static final long serialVersionUID = 1L;

    public Entries comments;
    public Entries replies;

    /** A list's first page; reloadAction (null: no more pages) names the list in its actionParam. */
    public static class Entries implements Serializable {
        private static final long serialVersionUID = 1L;
        public ArrayList<ListEntry> items;
        public ActionItem reloadAction;

        Entries(JSONObject json) {
            items = ListEntry.listOf(json.optJSONArray("items"));
            reloadAction = json.optJSONObject("reloadAction") == null ? null : new ActionItem(json.optJSONObject("reloadAction"));
        }
    }

    public WeiboDetail(JSONObject json) {
        super(json);
        comments = json.has("comments") ? new Entries(json.optJSONObject("comments")) : null;
        replies = json.has("replies") ? new Entries(json.optJSONObject("replies")) : null;
    }
}
