package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A row of a homepage's center list; one without detail.content is not shown. */
public class CenterListItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public Detail detail = new Detail();

    public static class Detail implements Serializable {
        private static final long serialVersionUID = 1L;
        public String content;
    }

    public CenterListItem(JSONObject json) {
        JSONObject detailJson = json.optJSONObject("detail");
        if (detailJson != null && !detailJson.isNull("content")) detail.content = detailJson.optString("content");
    }
}
