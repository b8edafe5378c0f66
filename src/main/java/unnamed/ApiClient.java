package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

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

    /** The sub-regions of a region; region 1 is the whole country, whose sub-regions are the provinces. */
    public static CityListResult fetchCityList(Context context, int parentId) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/user/WsCityList." + UrlConfig.scriptExt + "?ParentID=" + parentId
                + UrlConfig.getAuthQuery(context));
        return new CityListResult(new JSONObject(HttpClient.request(context, url, 0, true, false)));
    }

    /** The signed-in user's receivers. */
    public static ReceiverInfoBean getReceiverList(Context context) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/user/WsReceiverList." + UrlConfig.scriptExt + "?" + UrlConfig.getAuthQuery(context));
        return new ReceiverInfoBean(new JSONObject(HttpClient.request(context, url, 0, true, false)));
    }

    /** Saves every field of an existing receiver (also whether it is the default). */
    public static ActionMenuData updateReceiver(Context context, ReceiverInfo info) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/user/WsReceiverEdit." + UrlConfig.scriptExt + "?ReceiverID=" + info.id
                + "&Province=" + info.province + "&City=" + info.city + "&District=" + info.district
                + "&postCode=" + encode(info.postCode) + "&address=" + encode(info.address) + "&receiverName=" + encode(info.receiverName)
                + "&mobileNumber=" + encode(info.mobileNumber) + "&areaCode=" + encode(info.areaCode) + "&phoneNumber=" + encode(info.phoneNumber)
                + "&phoneExt=" + encode(info.phoneExt) + "&IsDefault=" + info.isDefault + UrlConfig.getAuthQuery(context));
        return ActionMenuData.of(new JSONObject(HttpClient.request(context, url, 0, true, false)));
    }

    /** The signed-in user's shopping cart. */
    public static ShopCartListResult getCartList(Context context) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/order/WsShopCartList." + UrlConfig.scriptExt + "?" + UrlConfig.getAuthQuery(context));
        return new ShopCartListResult(HttpClient.request(context, url, 0, true, false));
    }

    /** The picture at a square size (in pixels) the server scales it to; no URL stays none. */
    public static String getSquareImageUrl(Context context, String imageUrl, int size) {
        if (imageUrl == null || imageUrl.length() == 0) return "";
        return imageUrl + (imageUrl.contains("?") ? "&" : "?") + "w=" + size + "&h=" + size;
    }

    /** The bottom menu's rows. */
    public static ArrayList<ActionItem> loadBottomMenu(Context context) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/module/BottomMenu." + UrlConfig.scriptExt + "?" + UrlConfig.getAuthQuery(context));
        return ActionItem.listOf(new JSONObject(HttpClient.request(context, url, 0, true, false)).optJSONArray("actions"));
    }

    /** One page of the timeline: StatusInfo, its entries (actions) and pageCount. */
    public static JSONObject loadTimeline(Context context, int page) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/module/Timeline." + UrlConfig.scriptExt + "?page=" + page + UrlConfig.getAuthQuery(context));
        return new JSONObject(HttpClient.request(context, url, 0, true, false));
    }

    /** The web shell's start page and ad. */
    public static WebShellInfo loadWebShell(Context context) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/webshell/WebShell." + UrlConfig.scriptExt + "?" + UrlConfig.getAuthQuery(context).substring(1));
        return new WebShellInfo(context, HttpClient.request(context, url, 0, true, false));
    }

    /** A full-screen page, named by its id (the action's param). */
    public static HtmlModeInfo loadHtmlMode(Context context, String page) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/webshell/HtmlMode." + UrlConfig.scriptExt + "?page=" + encode(page) + UrlConfig.getAuthQuery(context));
        return new HtmlModeInfo(context, HttpClient.request(context, url, 0, true, false));
    }
}
