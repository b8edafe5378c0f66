package unnamed;

import org.json.JSONObject;

/** The answer to saving a new receiver: its status and the id the server gave it. */
public class SaveResponse {
    public ActionMenuData result;
    public int id;

    public SaveResponse(String answer) throws Exception {
        JSONObject json = new JSONObject(answer);
        result = ActionMenuData.of(json);
        id = json.optInt("id");
    }
}
