package unnamed;

import java.net.URLEncoder;

import android.content.Context;

import cn.zhui.client2663710.R;

/** Where the server is (the string setting server_url) and what every call sends with it. */
public final class UrlConfig {
    public static String scriptExt = "aspx";
    /** The login string of the last login, register or rename (also kept in prefs "login"). */
    public static String loginString = "";

    private UrlConfig() {
    }

    public static String getServerUrl(Context context, String path) {
        return context.getString(R.string.server_url) + path;
    }

    /** The client's identity, version and login, to follow "?" or a query: it starts with "&". */
    public static String getAuthQuery(Context context) {
        String login = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        try {
            login = URLEncoder.encode(login, "UTF-8");
        } catch (Exception e) {
            login = "";
        }
        return "&SoftID=" + context.getString(R.string.soft_id) + "&Login=" + login + "&Version=" + context.getString(R.string.version_name);
    }
}
