package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** An entry's info block: title, text, picture and the gold and silver coins it brought. */
public class ItemInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String info;
    public String image;
    public int goldCoin;
    public int silverCoin;

    public ItemInfo(JSONObject json) {
        title = json.optString("title");
        info = json.optString("info");
        image = json.optString("image");
        goldCoin = json.optInt("goldCoin");
        silverCoin = json.optInt("silverCoin");
    }
}
