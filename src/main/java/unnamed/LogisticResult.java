/*
 * Parses the logistics answer into its status, carrier and waybill fields and a list of trace
 * lines.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An order's logistics (WsLogistic): the carrier, the waybill number and its traces, oldest first. */
public class LogisticResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public String company;
    public String number;
    public ArrayList<String> traces = new ArrayList<String>();

    public LogisticResult(JSONObject json) {
        status = ActionMenuData.of(json);
        company = json.optString("company");
        number = json.optString("number");
        JSONArray array = json.optJSONArray("traces");
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each trace becomes its time, a space, then its text, e.g. time "a" and text "b" give
            // "a b". A missing field gives "", so only the space remains. A non-object entry
            // throws.
            traces.add(array.optJSONObject(i).optString("time") + " " + array.optJSONObject(i).optString("text"));
        }
    }
}
