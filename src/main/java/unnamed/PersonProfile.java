package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The person in the header: picture, name, subtitle, remark ("" hides each), badge state and three counts. */
public class PersonProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    public String avatarUrl;
    public String name;
    public String subtitle;
    public String remark;
    public boolean highlighted;
    public Stat firstStat;
    public Stat secondStat;
    public Stat thirdStat;

    /** A count with its label; a tap opens its action (null: nothing). */
    public static class Stat implements Serializable {
        private static final long serialVersionUID = 1L;
        public int count;
        public String label;
        public ActionItem action;

        Stat(JSONObject json) {
            count = json.optInt("count");
            label = json.optString("label");
            action = ListEntry.action(json);
        }
    }

    public PersonProfile(JSONObject json) {
        avatarUrl = json.optString("avatarUrl");
        name = json.optString("name");
        subtitle = json.optString("subtitle");
        remark = json.optString("remark");
        highlighted = json.optBoolean("highlighted");
        firstStat = new Stat(json.optJSONObject("firstStat"));
        secondStat = new Stat(json.optJSONObject("secondStat"));
        thirdStat = new Stat(json.optJSONObject("thirdStat"));
    }
}
