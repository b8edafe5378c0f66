/*
 * Reads a place's fields from the server's JSON along with the answer's status. Each missing field
 * becomes an empty string through optString.
 */
package unnamed;

import org.json.JSONObject;

/** A place's card: its picture, name, address, detail and phone. */
public class MapCard {
    public ActionMenuData status;
    public String imageUrl;
    public String name;
    public String address;
    public String detail;
    public String phone;

    public MapCard(JSONObject json) {
        status = ActionMenuData.of(json);
        imageUrl = json.optString("imageUrl");
        name = json.optString("name");
        address = json.optString("address");
        detail = json.optString("detail");
        phone = json.optString("phone");
    }
}
