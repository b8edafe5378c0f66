package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A product on a homepage: name (a), pictures (b, the first is shown), price (d) and what it opens. */
public class ProductInfo extends PersonalCenterItem {
    private static final long serialVersionUID = 1L;

    public String a;
    public ArrayList<String> b = new ArrayList<String>();
    public Price d = new Price();

    public static class Price implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public double value;

        /** The price as shown. */
        public String a() {
            return String.format(java.util.Locale.ROOT, "¥%.2f", value);
        }
    }

    public ProductInfo(JSONObject json) {
        super(json);
        a = json.optString("name");
        JSONArray images = json.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) b.add(images.optString(i));
        d.value = json.optDouble("price", 0);
    }
}
