package unnamed;

import org.json.JSONObject;

/** The answer to adding or cancelling a favourite: its status and the favourite concerned. */
public class ActionResult {
    public ActionMenuData status;
    public FavItem favItem;

    public ActionResult(String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        favItem = new FavItem(json.optJSONObject("favItem") == null ? new JSONObject() : json.optJSONObject("favItem"));
    }
}
