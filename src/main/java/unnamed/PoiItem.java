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
    public final Detail detail = new Detail();

    public static class Detail {
        public final Location location = new Location();
        public final User user = new User();
        public final Message message = new Message();
        public final Award award = new Award();
    }

    /** Latitude and longitude in decimal degrees. */
    public static class Location {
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
        actions = ActionItem.listOf(json.optJSONArray("actions"));
        JSONObject d = json.optJSONObject("detail");
        if (d == null) d = new JSONObject();
        JSONObject o = d.optJSONObject("location") == null ? new JSONObject() : d.optJSONObject("location");
        detail.location.latitude = o.optString("latitude");
        detail.location.longitude = o.optString("longitude");
        o = d.optJSONObject("user") == null ? new JSONObject() : d.optJSONObject("user");
        detail.user.avatarUrl = o.optString("avatarUrl");
        detail.user.name = o.optString("name");
        detail.user.description = o.optString("description");
        o = d.optJSONObject("message") == null ? new JSONObject() : d.optJSONObject("message");
        detail.message.iconUrl = o.optString("iconUrl");
        detail.message.title = o.optString("title");
        detail.message.content = o.optString("content");
        detail.message.imageUrl = o.optString("imageUrl");
        o = d.optJSONObject("award") == null ? new JSONObject() : d.optJSONObject("award");
        detail.award.imageUrl = o.optString("imageUrl");
        detail.award.title = o.optString("title");
        detail.award.subtitle = o.optString("subtitle");
        detail.award.description = o.optString("description");
        detail.award.achieved = o.optBoolean("achieved");
    }
}
