package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

import android.content.Context;

/**
 * What the web shell (PhoneGap) starts with: its start page and, when the server has one, the ad
 * it shows first. Paths on the server are made full URLs.
 */
public class WebShellInfo {
    public ActionMenuData status;
    public String startUrl;
    public AdvConfig advConfig;

    public WebShellInfo(Context context, String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        startUrl = absolute(context, json.optString("startUrl", null));
        JSONObject adv = json.optJSONObject("advConfig");
        if (adv != null) advConfig = new AdvConfig(context, adv);
    }

    /** A path on the server as a full URL; a full URL stays as it is. */
    static String absolute(Context context, String url) {
        return url != null && url.startsWith("/") ? UrlConfig.getServerUrl(context, url) : url;
    }

    /**
     * The ad: shown again once intervalMinutes have passed since it last was, for showDuration ms,
     * on backgroundColor; displayType 0 is an image whose tap runs the first action, 1 an image only.
     */
    public static class AdvConfig {
        public int showDuration;
        public int backgroundColor;
        public boolean closeOnTouch;
        public int displayType;
        public ArrayList<ActionItem> actionItems;
        public String imageUrl;
        public long intervalMinutes;

        AdvConfig(Context context, JSONObject json) {
            showDuration = json.optInt("showDuration", 3000);
            backgroundColor = (int) json.optLong("backgroundColor");
            closeOnTouch = json.optBoolean("closeOnTouch");
            displayType = json.optInt("displayType");
            actionItems = ActionItem.listOf(json.optJSONArray("actionItems"));
            imageUrl = absolute(context, json.optString("imageUrl"));
            intervalMinutes = json.optLong("intervalMinutes");
        }
    }
}
