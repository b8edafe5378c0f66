package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The StatusInfo object that every server answer carries: whether the call succeeded, its
 * message, the actions offered with it, and whether a retry may be offered.
 */
public class ActionMenuData implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean success;
    public String message = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public boolean noRetry;

    public ActionMenuData(JSONObject json) {
        success = json.optBoolean("success");
        message = json.optString("message");
        actions = ActionItem.listOf(json.optJSONArray("actions"));
        noRetry = json.optBoolean("noRetry");
    }

    /** The StatusInfo of a whole answer. */
    public static ActionMenuData of(JSONObject answer) {
        return new ActionMenuData(answer.optJSONObject("StatusInfo"));
    }
}
