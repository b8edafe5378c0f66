package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

import android.content.Context;

/**
 * A page shown full screen (HtmlModeActivity): its URL, whether touching the page brings the
 * collapsed tools back, and the icon shown over it, if any.
 */
public class HtmlModeInfo {
    public ActionMenuData status;
    public String url;
    public boolean expandOnTouch;
    public IconConfig iconConfig;

    public HtmlModeInfo(Context context, String response) throws Exception {
        JSONObject json = new JSONObject(response);
        status = ActionMenuData.of(json);
        url = WebShellInfo.absolute(context, json.optString("url"));
        expandOnTouch = json.optBoolean("expandOnTouch");
        JSONObject icon = json.optJSONObject("iconConfig");
        if (icon != null) iconConfig = new IconConfig(context, icon);
    }

    /** The icon: mode 0 is tapped to run the first action; it fades out after showDuration ms. */
    public static class IconConfig {
        public int mode;
        public String imageUrl;
        public int showDuration;
        public ArrayList<ActionItem> actionItems;

        IconConfig(Context context, JSONObject json) {
            mode = json.optInt("mode");
            imageUrl = WebShellInfo.absolute(context, json.optString("imageUrl"));
            showDuration = json.optInt("showDuration", 3000);
            actionItems = ActionItem.listOf(json.optJSONArray("actionItems"));
        }
    }
}
