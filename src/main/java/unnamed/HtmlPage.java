package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One page of server HTML content: its status, title and info, the HTML of this page, the content
 * key (url) and its original web address, whether more pages follow, and the actions its links
 * may name by index.
 */
public class HtmlPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public String title;
    public String info;
    public String html;
    public String url;
    public String webUrl;
    public int page;
    public boolean hasMore;
    public ArrayList<ActionItem> actionItems;

    public HtmlPage(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        title = json.optString("title");
        info = json.optString("info");
        html = json.optString("html");
        url = json.optString("url");
        webUrl = json.optString("webUrl");
        page = json.optInt("page", 1);
        hasMore = json.optBoolean("hasMore");
        actionItems = ActionItem.listOf(json.optJSONArray("actionItems"));
    }
}
