package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One favourite of an item, shown in the detail page's strip by its user's avatar; itemId is the favourite's own id. */
public class FavItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public long itemId;
    public String avatarUrl;

    public FavItem(JSONObject json) {
        itemId = json.optLong("itemId");
        avatarUrl = json.optString("avatarUrl");
    }
}
