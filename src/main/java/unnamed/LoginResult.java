package unnamed;

import org.json.JSONObject;

/** The answer of a login, register or rename: its status and the login string it gives. */
public class LoginResult {
    public final ActionMenuData status;
    public final String loginString;

    public LoginResult(String answer) throws Exception {
        JSONObject json = new JSONObject(answer);
        status = ActionMenuData.of(json);
        loginString = json.optString("loginString");
    }
}
