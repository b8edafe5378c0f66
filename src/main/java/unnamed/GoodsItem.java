package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One of the shop's goods as the index and the search list it. */
public class GoodsItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public String title;
    public double price;
    public String imageUrl;

    public GoodsItem(JSONObject json) {
        id = json.optLong("id");
        title = json.optString("title");
        price = json.optDouble("price");
        imageUrl = json.optString("imageUrl");
    }
}
