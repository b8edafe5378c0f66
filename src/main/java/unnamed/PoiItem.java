/*
 * Parses one list entry from JSON into plain fields. The detail object and its four parts are
 * created up front and filled from their own JSON parts. When a part is missing, an empty object
 * is read instead. So detail and its parts are never null, their strings default to "" and
 * achieved to false.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * An entry of a map, grid or shake list: its picture, title, the actions it opens and its detail
 * (where it is, and the user, message or award it shows).
 */
public class PoiItem {
    public String title;
    public String imageUrl;
    public ArrayList<ActionItem> actions;
    /**
     * Final and created at declaration, so the constructor only fills its fields.
     */
    public final Detail detail = new Detail();

    public static class Detail {
        public final Location location = new Location();
        public final User user = new User();
        public final Message message = new Message();
        public final Award award = new Award();
    }

    /** Latitude and longitude in decimal degrees. */
    public static class Location {
        /**
         * Kept as the server's strings and not parsed to numbers.
         */
        public String latitude;
        public String longitude;
    }

    public static class User {
        public String avatarUrl;
        public String name;
        public String description;
    }

    public static class Message {
        public String iconUrl;
        public String title;
        public String content;
        public String imageUrl;
    }

    public static class Award {
        public String imageUrl;
        public String title;
        public String subtitle;
        public String description;
        public boolean achieved;
    }

    public PoiItem(JSONObject json) {
        title = json.optString("title");
        imageUrl = json.optString("imageUrl");
        // listOf receives null when the entry has no "actions" array.
        actions = ActionItem.listOf(json.optJSONArray("actions"));
        JSONObject detailJson = json.optJSONObject("detail");
        // Without a "detail" object, every part below reads from an empty one and gets default
        // values.
        if (detailJson == null) detailJson = new JSONObject();
        // A missing or non-object part is replaced by an empty JSONObject, so each optString below
        // returns "".
        JSONObject part = detailJson.optJSONObject("location") == null ? new JSONObject() : detailJson.optJSONObject("location");
        detail.location.latitude = part.optString("latitude");
        detail.location.longitude = part.optString("longitude");
        part = detailJson.optJSONObject("user") == null ? new JSONObject() : detailJson.optJSONObject("user");
        detail.user.avatarUrl = part.optString("avatarUrl");
        detail.user.name = part.optString("name");
        detail.user.description = part.optString("description");
        part = detailJson.optJSONObject("message") == null ? new JSONObject() : detailJson.optJSONObject("message");
        detail.message.iconUrl = part.optString("iconUrl");
        detail.message.title = part.optString("title");
        detail.message.content = part.optString("content");
        detail.message.imageUrl = part.optString("imageUrl");
        part = detailJson.optJSONObject("award") == null ? new JSONObject() : detailJson.optJSONObject("award");
        detail.award.imageUrl = part.optString("imageUrl");
        detail.award.title = part.optString("title");
        detail.award.subtitle = part.optString("subtitle");
        detail.award.description = part.optString("description");
        // optBoolean returns false when the key is absent.
        detail.award.achieved = part.optBoolean("achieved");
    }
}
