package unnamed;

import org.json.JSONObject;

/** The answer to a like or its removal: the status and, for a new like, its id (else null). */
public class CountResult {
    public ActionMenuData status;
    public String likeId;

    public CountResult(JSONObject json) {
        status = ActionMenuData.of(json);
        likeId = json.isNull("likeId") ? null : json.optString("likeId");
    }
}
