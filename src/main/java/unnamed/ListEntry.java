package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One row of a microblog's comments or replies: its writer (user), its text in parts (a part with
 * an action is a user-name link), and a picture (image, null when none). A title marks a row
 * that is not a comment (HeaderItem); comments have "".
 */
public class ListEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title = "";
    public User user = new User();
    public ArrayList<Part> contentParts = new ArrayList<Part>();
    public Image image;

    public static class User implements Serializable {
        private static final long serialVersionUID = 1L;
        public String avatarUrl = "";
        public String name = "";
        /** What a tap on the avatar or name opens; null: nothing. */
        public ActionItem action;
    }

    public static class Part implements Serializable {
        private static final long serialVersionUID = 1L;
        public String text = "";
        public ActionItem action;
    }

    public static class Image implements Serializable {
        private static final long serialVersionUID = 1L;
        public String sourceId = "";
    }

    public ListEntry() {
    }

    public ListEntry(JSONObject json) {
        JSONObject u = json.optJSONObject("user");
        if (u != null) {
            user.avatarUrl = u.optString("avatarUrl");
            user.name = u.optString("name");
            user.action = action(u);
        }
        JSONArray parts = json.optJSONArray("contentParts");
        for (int i = 0; parts != null && i < parts.length(); i++) {
            Part part = new Part();
            part.text = parts.optJSONObject(i).optString("text");
            part.action = action(parts.optJSONObject(i));
            contentParts.add(part);
        }
        if (json.optJSONObject("image") != null) {
            image = new Image();
            image.sourceId = json.optJSONObject("image").optString("sourceId");
        }
    }

    static ActionItem action(JSONObject json) {
        return json.optJSONObject("action") == null ? null : new ActionItem(json.optJSONObject("action"));
    }

    public static ArrayList<ListEntry> listOf(JSONArray array) {
        ArrayList<ListEntry> list = new ArrayList<ListEntry>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ListEntry(array.optJSONObject(i)));
        }
        return list;
    }
}
