/*
 * Parses the cart-count answer into the common status and a count. A missing count reads as 0, and
 * non-JSON text throws.
 */
package unnamed;

import org.json.JSONObject;

/** The user's cart count (WsShopCartListSimple). */
public class ShopCartCountResult {
    public ActionMenuData status;
    public int count;

    public ShopCartCountResult(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        count = json.optInt("count");
    }
}
