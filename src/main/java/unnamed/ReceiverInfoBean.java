/*
 * Parses the server's receiver listing into the common status, a hasReceivers flag and the
 * receiver list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** The user's receivers, as the server lists them. */
public class ReceiverInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData status;
    public boolean hasReceivers;
    public ArrayList<ReceiverInfo> receivers;

    public ReceiverInfoBean(JSONObject answer) {
        status = ActionMenuData.of(answer);
        // The flag is read as the server sent it, not derived from the list, so the two are kept
        // separately.
        hasReceivers = answer.optBoolean("hasReceivers");
        receivers = ReceiverInfo.listOf(answer.optJSONArray("receivers"));
    }
}
