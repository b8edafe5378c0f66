package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A picture of an action form, named by its source id (its path on the server). */
public class ActionImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String sourceId;

    public ActionImageItem(JSONObject json) {
        sourceId = json.optString("sourceId");
    }
}
