package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A header button: its text, whether it can be used, and what it opens. */
public class PersonButtonInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String text;
    public boolean active;
    public ActionItem action;

    public PersonButtonInfo(JSONObject json) {
        text = json.optString("text");
        active = json.optBoolean("active");
        action = ListEntry.action(json);
    }
}
