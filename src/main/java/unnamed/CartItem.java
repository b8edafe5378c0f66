package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One line of the cart. A line whose goods can still be bought has a spec (its price); one that
 * cannot (goods gone or sold out) has none and shows only its title.
 */
public class CartItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public long cartId;
    public long itemId;
    public String title;
    public String specText;
    public String imageUrl;
    public int quantity;
    public int stock;
    public boolean selected;
    public Spec spec;

    public static class Spec implements Serializable {
        private static final long serialVersionUID = 1L;

        public double price;

        public CharSequence getPriceText() {
            return String.format("¥%.2f", price);
        }
    }

    public CartItem(JSONObject json) {
        cartId = json.optLong("cartId");
        itemId = json.optLong("itemId");
        title = json.optString("title");
        specText = json.optString("specText");
        imageUrl = json.optString("imageUrl");
        quantity = json.optInt("quantity");
        stock = json.optInt("stock");
        selected = json.optBoolean("selected");
        if (json.optJSONObject("spec") != null) {
            spec = new Spec();
            spec.price = json.optJSONObject("spec").optDouble("price");
        }
    }
}
