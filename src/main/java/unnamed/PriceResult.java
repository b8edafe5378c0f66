package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** An order's price as the server reckons it: the freight and the discount, each with its choices and the one taken. */
public class PriceResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public Choice freightInfo;
    public Choice discountInfo;

    /** How many options there are and the one selected (null: none). */
    public static class Choice implements Serializable {
        private static final long serialVersionUID = 1L;
        public int count;
        public Option selected;

        Choice(JSONObject json) {
            count = json.optInt("count");
            selected = json.has("selected") ? new Option(json.optJSONObject("selected")) : null;
        }
    }

    /** A title with its amount as text. */
    public static class Option implements Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String value;

        Option(JSONObject json) {
            title = json.optString("title");
            value = json.optString("value");
        }
    }

    public PriceResult(JSONObject json) {
        status = ActionMenuData.of(json);
        freightInfo = new Choice(json.optJSONObject("freightInfo") == null ? new JSONObject() : json.optJSONObject("freightInfo"));
        discountInfo = json.has("discountInfo") ? new Choice(json.optJSONObject("discountInfo")) : null;
    }
}
