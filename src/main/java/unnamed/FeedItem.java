package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A feed row of a homepage's favourites or center list. Type 3: author, subtitle and a preview;
 * type 4: a card with a coupon text, an arrow, banner pictures and a link.
 */
public class FeedItem extends CenterListItem {
    private static final long serialVersionUID = 1L;

    public int type;
    public String subtitle;
    public Author author = new Author();
    public Preview preview = new Preview();
    public Card card = new Card();

    /** Title and avatar picture. */
    public static class Author implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String avatarUrl;
    }

    /** Pictures, the count text and the action of the picture. */
    public static class Preview implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public ArrayList<String> images;
        public String count;
        public ActionItem action;
    }

    /** Coupon text, whether the arrow shows, banner pictures or null, the link's action. */
    public static class Card implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public String coupon;
        public boolean showArrow;
        public ArrayList<String> banners;
        public ActionItem action;
    }

    public FeedItem(JSONObject json) {
        super(json);
        type = json.optInt("type");
        subtitle = json.optString("subtitle");
        JSONObject authorJson = json.optJSONObject("author") == null ? new JSONObject() : json.optJSONObject("author");
        author.title = authorJson.optString("title");
        author.avatarUrl = authorJson.optString("avatar");
        JSONObject previewJson = json.optJSONObject("preview") == null ? new JSONObject() : json.optJSONObject("preview");
        preview.images = strings(previewJson.optJSONArray("images"));
        preview.count = previewJson.optString("count");
        preview.action = new ActionItem(previewJson.optJSONObject("action") == null ? new JSONObject() : previewJson.optJSONObject("action"));
        JSONObject cardJson = json.optJSONObject("card") == null ? new JSONObject() : json.optJSONObject("card");
        card.coupon = cardJson.optString("coupon");
        card.showArrow = cardJson.optBoolean("arrow");
        card.banners = cardJson.has("banner") ? strings(cardJson.optJSONArray("banner")) : null;
        card.action = new ActionItem(cardJson.optJSONObject("action") == null ? new JSONObject() : cardJson.optJSONObject("action"));
    }

    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; array != null && i < array.length(); i++) list.add(array.optString(i));
        return list;
    }
}
