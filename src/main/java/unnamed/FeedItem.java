package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A feed row of a homepage's favourites or center list. Type (b) 3: author (a), subtitle (c) and a
 * preview (f); type 4: a card (g) with a coupon text, an arrow, banner pictures and a link.
 */
public class FeedItem extends CenterListItem {
    private static final long serialVersionUID = 1L;

    public int b;
    public String c;
    public Author a = new Author();
    public Preview f = new Preview();
    public Card g = new Card();

    /** Title (b) and avatar picture (c). */
    public static class Author implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public String b;
        public String c;
    }

    /** Pictures (a), the count text (b) and the action of the picture (c). */
    public static class Preview implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public ArrayList<String> a;
        public String b;
        public ActionItem c;
    }

    /** Coupon text (a), whether the arrow shows (b), banner pictures or null (c), the link's action (d). */
    public static class Card implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public String a;
        public boolean b;
        public ArrayList<String> c;
        public ActionItem d;
    }

    public FeedItem(JSONObject json) {
        super(json);
        b = json.optInt("type");
        c = json.optString("subtitle");
        JSONObject author = json.optJSONObject("author") == null ? new JSONObject() : json.optJSONObject("author");
        a.b = author.optString("title");
        a.c = author.optString("avatar");
        JSONObject preview = json.optJSONObject("preview") == null ? new JSONObject() : json.optJSONObject("preview");
        f.a = strings(preview.optJSONArray("images"));
        f.b = preview.optString("count");
        f.c = new ActionItem(preview.optJSONObject("action") == null ? new JSONObject() : preview.optJSONObject("action"));
        JSONObject card = json.optJSONObject("card") == null ? new JSONObject() : json.optJSONObject("card");
        g.a = card.optString("coupon");
        g.b = card.optBoolean("arrow");
        g.c = card.has("banner") ? strings(card.optJSONArray("banner")) : null;
        g.d = new ActionItem(card.optJSONObject("action") == null ? new JSONObject() : card.optJSONObject("action"));
    }

    private static ArrayList<String> strings(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; array != null && i < array.length(); i++) list.add(array.optString(i));
        return list;
    }
}
