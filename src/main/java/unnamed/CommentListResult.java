package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A page of comments with the paging of the whole list; itemId: the item new comments go to (0: none). */
public class CommentListResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public ArrayList<CommentItem> comments;
    public Paging paging = new Paging();
    public long itemId;

    public static class Paging implements Serializable {
        private static final long serialVersionUID = 1L;
        public int pageCount;
        public int totalCount;
    }

    public CommentListResult(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        comments = CommentItem.listOf(json.optJSONArray("comments"));
        paging.pageCount = json.optInt("pageCount");
        paging.totalCount = json.optInt("totalCount");
        itemId = json.optLong("itemId");
    }
}
