package unnamed;

import org.json.JSONObject;

/** The update check's answer: success means a newer version exists, described by the other fields. */
public class UpdateInfo {
    public final ActionMenuData result;
    public final String version;
    public final String notes;
    public final String downloadUrl;

    public UpdateInfo(String answer) throws Exception {
        JSONObject json = new JSONObject(answer);
        result = ActionMenuData.of(json);
        version = json.optString("version");
        notes = json.optString("notes");
        downloadUrl = json.optString("downloadUrl");
    }
}
