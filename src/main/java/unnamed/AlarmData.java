package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A new-message notice, read from the keys the server sends and main takes as extras. */
public class AlarmData implements Serializable {
    private static final long serialVersionUID = 1L;

    public int scId;
    public int softId;
    public int zhuiType;
    public int zhuiId;
    public long newLastId;
    public String newContent;

    public AlarmData(JSONObject json) {
        scId = json.optInt("SCID");
        softId = json.optInt("SoftID");
        zhuiType = json.optInt("ZhuiType");
        zhuiId = json.optInt("ZhuiID");
        newLastId = json.optLong("NewLastID");
        newContent = json.optString("NewContent");
    }
}
