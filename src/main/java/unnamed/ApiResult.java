package unnamed;

import org.json.JSONObject;

/**
 * A page of a user's homepage: the list page with the page's title, the likes of its owner and
 * url, the query that names the owner, which the tabs' lists add their kid to.
 */
public class ApiResult extends ListResult {
    private static final long serialVersionUID = 1L;

    public String title;
    public String url;
    public LikeInfo likeInfo;

    public ApiResult(JSONObject json) throws Exception {
        super(json);
        title = json.optString("title");
        url = json.optString("url");
        likeInfo = new LikeInfo(json.optJSONObject("likeInfo") == null ? new JSONObject() : json.optJSONObject("likeInfo"));
    }
}
