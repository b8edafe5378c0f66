package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One page of server HTML content: its status, title and info, the HTML of this page, the content
 * key (url) and its original web address, whether more pages follow, and the actions its links
 * may name by index; a detail page has what its view shows (detail or pageInfo).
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
    /** A microblog page's post (view type 3), or a commodity (view type 2: picture, seller, description). */
    public PageContent<WeiboDetail> detail;
    /** A person's page (view type 301). */
    public PageContent<PersonDetailData> pageInfo;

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
        if (json.has("detail")) detail = new PageContent<WeiboDetail>(new WeiboDetail(json.getJSONObject("detail").getJSONObject("content")));
        if (json.has("pageInfo")) pageInfo = new PageContent<PersonDetailData>(new PersonDetailData(json.getJSONObject("pageInfo").getJSONObject("content")));
    }
}
