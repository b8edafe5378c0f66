/*
 * Builds an item's detail page from a JSON response string. The status is read first, and the rest
 * of the page is parsed only when the status reports success. Nested objects are read with
 * getJSONObject, so a missing info, price, commentInfo, seller or action object throws out of the
 * constructor. Missing arrays are skipped and leave their lists empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An item's detail page (WsItemDetails): the item (info), its comment preview and shop action
 * (commentInfo), its seller, all its pictures and its attribute rows.
 */
public class DetailPageData implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public Info info;
    public CommentInfo commentInfo;
    public Seller seller;
    public ArrayList<SourceItem> pictures = new ArrayList<SourceItem>();
    public ArrayList<ItemAttribute> attributes = new ArrayList<ItemAttribute>();

    /** The item; loaded: the caller has a cart, whose count the page shows. */
    public static class Info implements Serializable {
        private static final long serialVersionUID = 1L;

        public long itemId;
        public long groupId;
        public String title;
        public String description;
        public Price price = new Price();
        public ArrayList<String> imageUrls = new ArrayList<String>();
        public boolean favorited;
        public int favCount;
        public ArrayList<FavItem> favList = new ArrayList<FavItem>();
        public ActionItem chatAction;
        public boolean loaded;
    }

    public static class Price implements Serializable {
        private static final long serialVersionUID = 1L;

        public String prefix;
        public double value;
    }

    public static class CommentInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
        public ActionItem openShopAction;
    }

    public static class Seller implements Serializable {
        private static final long serialVersionUID = 1L;

        public long userId;
        public long homepageUid;
        public long shopId;
        public String name;
        public ActionItem chatAction;
    }

    public DetailPageData(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        // On failure only status is set. info, commentInfo and seller stay null, and pictures and
        // attributes stay empty, so callers must check status.success before reading them.
        if (!status.success) return;
        JSONObject item = json.getJSONObject("info");
        info = new Info();
        info.itemId = item.optLong("itemId");
        info.groupId = item.optLong("groupId");
        info.title = item.optString("title");
        info.description = item.optString("description");
        // The price object is looked up twice, once for each field; both lookups throw if it is
        // absent.
        info.price.prefix = item.getJSONObject("price").optString("prefix");
        info.price.value = item.getJSONObject("price").optDouble("value");
        strings(item.optJSONArray("imageUrls"), info.imageUrls);
        info.favorited = item.optBoolean("favorited");
        info.favCount = item.optInt("favCount");
        JSONArray favs = item.optJSONArray("favList");
        // Each favList entry must be an object, since getJSONObject throws on anything else; a
        // missing array adds none.
        for (int i = 0; favs != null && i < favs.length(); i++) info.favList.add(new FavItem(favs.getJSONObject(i)));
        // The item's chatAction is required, and so are openShopAction and the seller's chatAction
        // below.
        info.chatAction = new ActionItem(item.getJSONObject("chatAction"));
        info.loaded = item.optBoolean("loaded");
        JSONObject comments = json.getJSONObject("commentInfo");
        commentInfo = new CommentInfo();
        commentInfo.comments = CommentItem.listOf(comments.optJSONArray("comments"));
        commentInfo.openShopAction = new ActionItem(comments.getJSONObject("openShopAction"));
        JSONObject owner = json.getJSONObject("seller");
        seller = new Seller();
        seller.userId = owner.optLong("userId");
        seller.homepageUid = owner.optLong("homepageUid");
        seller.shopId = owner.optLong("shopId");
        seller.name = owner.optString("name");
        seller.chatAction = new ActionItem(owner.getJSONObject("chatAction"));
        JSONArray all = json.optJSONArray("pictures");
        // Pictures are bare strings, each wrapped in a SourceItem; a non-string entry becomes its
        // string form through optString.
        for (int i = 0; all != null && i < all.length(); i++) pictures.add(new SourceItem(all.optString(i)));
        JSONArray rows = json.optJSONArray("attributes");
        // Unlike pictures, each attribute row must be an object, or parsing throws.
        for (int i = 0; rows != null && i < rows.length(); i++) attributes.add(new ItemAttribute(rows.getJSONObject(i)));
    }

    /**
     * Appends each element's string form to the given list without clearing it; a null array adds
     * nothing. For example, ["a", 2] adds "a" and "2".
     */
    private static void strings(JSONArray array, ArrayList<String> into) {
        for (int i = 0; array != null && i < array.length(); i++) into.add(array.optString(i));
    }
}
