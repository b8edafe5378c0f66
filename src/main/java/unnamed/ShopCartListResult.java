/*
 * Parses the cart answer into the common status and its lines, in array order; a missing items
 * array leaves the list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's shopping cart (WsShopCartList). */
public class ShopCartListResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public ArrayList<CartItem> items = new ArrayList<CartItem>();

    public ShopCartListResult(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            // getJSONObject throws when an element is not an object, so one bad entry fails the
            // whole parse.
            items.add(new CartItem(array.getJSONObject(i)));
        }
    }
}
