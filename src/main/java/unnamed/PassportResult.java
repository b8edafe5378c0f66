package unnamed;

import org.json.JSONObject;

/** The answer of a passport call that only reports its status (change password). */
public class PassportResult {
    public final ActionMenuData status;

    public PassportResult(String answer) throws Exception {
        status = ActionMenuData.of(new JSONObject(answer));
    }
}
