/*
 * Parses one JSON object into whichever parts it contains: products from detail.items, a user
 * block, three single entries and menu.items. Any part may be missing. A missing list part stays
 * empty, a missing user keeps uid 0 with null name and avatarUrl, and a missing entry is null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A group the server describes by the parts it has: a group of products (detail), or a user's info
 * page: the user, the avatar, cover and signature entries and the menu of entries.
 */
public class UserInfoGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * detail, user and menu are never null after construction. avatar, cover and signature can be
     * null.
     */
    public Detail detail = new Detail();
    public User user = new User();
    public PersonalCenterItem avatar;
    public PersonalCenterItem cover;
    public PersonalCenterItem signature;
    public Menu menu = new Menu();

    public static class Detail implements Serializable {
        private static final long serialVersionUID = 1L;
        public ArrayList<ProductInfo> items = new ArrayList<ProductInfo>();
    }

    public static class User implements Serializable {
        private static final long serialVersionUID = 1L;
        public int uid;
        public String name;
        public String avatarUrl;
    }

    public static class Menu implements Serializable {
        private static final long serialVersionUID = 1L;
        public ArrayList<PersonalCenterItem> items = new ArrayList<PersonalCenterItem>();
    }

    public UserInfoGroup(JSONObject json) {
        JSONObject part = json.optJSONObject("detail");
        // When detail is absent, part is null, so the array is null and the loop below is skipped.
        JSONArray array = part == null ? null : part.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) detail.items.add(new ProductInfo(array.optJSONObject(i)));
        part = json.optJSONObject("user");
        if (part != null) {
            user.uid = part.optInt("uid");
            user.name = part.optString("name");
            user.avatarUrl = part.optString("avatarUrl");
        }
        // These three use entry, so callers must check each for null before use.
        avatar = entry(json, "avatar");
        cover = entry(json, "cover");
        signature = entry(json, "signature");
        part = json.optJSONObject("menu");
        array = part == null ? null : part.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) menu.items.add(new PersonalCenterItem(array.optJSONObject(i)));
    }

    /**
     * Returns null when the key is missing or its value is not a JSON object.
     */
    private static PersonalCenterItem entry(JSONObject json, String key) {
        return json.optJSONObject(key) == null ? null : new PersonalCenterItem(json.optJSONObject(key));
    }
}
