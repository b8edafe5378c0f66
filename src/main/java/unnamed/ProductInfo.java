package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A product on a homepage: name, pictures (the first is shown), price and what it opens. */
public class ProductInfo extends PersonalCenterItem {
    private static final long serialVersionUID = 1L;

    public String name;
    public ArrayList<String> images = new ArrayList<String>();
    public Price price = new Price();

    public static class Price implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public double value;

        /** The price as shown. */
        public String format() {
            return String.format(java.util.Locale.ROOT, "¥%.2f", value);
        }
    }

    public ProductInfo(JSONObject json) {
        super(json);
        name = json.optString("name");
        JSONArray images = json.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) this.images.add(images.optString(i));
        price.value = json.optDouble("price", 0);
    }
}
