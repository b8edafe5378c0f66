package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The signed-in user's info page: the status (result), the page (info) and the hide-account setting ("1" or "0"). */
public class UserInfoResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionMenuData result;
    public UserInfoGroup info;
    public String hideAccount;

    public UserInfoResult(JSONObject json) {
        result = ActionMenuData.of(json);
        info = new UserInfoGroup(json.optJSONObject("info") == null ? new JSONObject() : json.optJSONObject("info"));
        hideAccount = json.optString("hideAccount", "0");
    }
}
