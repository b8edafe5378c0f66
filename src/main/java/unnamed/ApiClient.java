package unnamed;

import java.net.URLEncoder;

import android.content.Context;

/** The server's calls, each answering one parsed object. */
public final class ApiClient {
    private ApiClient() {
    }

    static String encode(String value) throws Exception {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    /** A module page, named by its page URL (or module id) with extra parameters. */
    public static ModulePage loadModulePage(Context context, String pageUrl, String param) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/module/ModulePage." + UrlConfig.scriptExt + "?page=" + encode(pageUrl)
                + "&param=" + encode(param) + UrlConfig.getAuthQuery(context));
        return new ModulePage(HttpClient.request(context, url, 0, true, false));
    }

    /** The server's picture at path, drawn width by height. */
    public static String getImageUrl(Context context, String path, int width, int height) {
        return UrlConfig.getServerUrl(context, "/utility/Image." + UrlConfig.scriptExt + "?path=" + android.net.Uri.encode(path)
                + "&w=" + width + "&h=" + height);
    }
}
