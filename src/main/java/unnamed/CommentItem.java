/*
 * Builds a comment from server JSON with the optX getters, so absent keys become 0, false or the
 * empty string rather than errors. Image URLs become SourceItem objects, and listOf turns a whole
 * array into a list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One comment: who wrote it (userId, name, avatarUrl, vipLevel), when, its text and pictures, and its approvals (approvalCount, sent as "replyCount"). */
public class CommentItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public long commentId;
    public long replyId;
    public int approvalCount;
    public long userId;
    public String name;
    public String avatarUrl;
    public String time;
    public String content;
    public int vipLevel;
    public boolean canDelete;
    public ArrayList<SourceItem> images = new ArrayList<SourceItem>();

    public CommentItem(JSONObject json) {
        commentId = json.optLong("commentId");
        replyId = json.optLong("replyId");
        approvalCount = json.optInt("replyCount");
        userId = json.optLong("userId");
        name = json.optString("name");
        avatarUrl = json.optString("avatarUrl");
        time = json.optString("time");
        content = json.optString("content");
        vipLevel = json.optInt("vipLevel");
        canDelete = json.optBoolean("canDelete");
        // A missing "images" array leaves the image list empty.
        JSONArray array = json.optJSONArray("images");
        // optString turns a non-string element into its text, for example the number 5 into "5".
        for (int i = 0; array != null && i < array.length(); i++) images.add(new SourceItem(array.optString(i)));
    }

    public static ArrayList<CommentItem> listOf(JSONArray array) {
        ArrayList<CommentItem> list = new ArrayList<CommentItem>();
        // A null array gives an empty list, and the comments keep the array's order.
        for (int i = 0; array != null && i < array.length(); i++) list.add(new CommentItem(array.optJSONObject(i)));
        return list;
    }
}
