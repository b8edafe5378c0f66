package unnamed;

import org.json.JSONObject;

/** The answer to posting a comment: its status and the comment as stored. */
public class CommentPostResult {
    public ActionMenuData status;
    public CommentItem comment;

    public CommentPostResult(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        comment = new CommentItem(json.optJSONObject("comment") == null ? new JSONObject() : json.optJSONObject("comment"));
    }
}
