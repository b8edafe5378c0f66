package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

import android.content.Context;
import android.net.Uri;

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

    /** An action form (ActionView), or the result of running its action. */
    public static ActionResponse fetchAction(Context context, int zoneId, int actionId, String sourceId, String param, ActionItem item, boolean noCache) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/action/ActionShow." + UrlConfig.scriptExt + "?zid=" + zoneId + "&id=" + actionId
                + "&sid=" + encode(sourceId) + "&param=" + encode(param) + UrlConfig.getAuthQuery(context));
        return new ActionResponse(HttpClient.request(context, url, 0, true, noCache));
    }

    /**
     * One page of HTML content, named by its url (the source id at first); pageType 0 asks for the
     * optimized HTML, 1 for the original; width is the room the content has.
     */
    public static HtmlPage getContentShowInfo(Context context, int zoneId, int actionId, String url, String param, int page, int pageType,
            String navId, String refresh, int width, ActionItem item, boolean noCache) throws Exception {
        return htmlPage(context, "ContentShow", zoneId, actionId, url, param, page, pageType, navId, refresh, width, noCache);
    }

    /** The page of a detail view (view types 3, 301), named by url or param: the arguments of getContentShowInfo. */
    public static HtmlPage loadDetailPage(Context context, int zoneId, int actionId, String url, String param, int page, int pageType,
            String navId, String refresh, int width, ActionItem item, boolean noCache) throws Exception {
        return htmlPage(context, "DetailShow", zoneId, actionId, url, param, page, pageType, navId, refresh, width, noCache);
    }

    /** A commodity's detail page (view type 2), named by url or param: the arguments of getContentShowInfo. */
    public static HtmlPage loadCommodityDetail(Context context, int zoneId, int actionId, String url, String param, int page, int pageType,
            String navId, String refresh, int width, ActionItem item, boolean noCache) throws Exception {
        return htmlPage(context, "CommodityShow", zoneId, actionId, url, param, page, pageType, navId, refresh, width, noCache);
    }

    /** A page of /content/{path} with the arguments of getContentShowInfo. */
    private static HtmlPage htmlPage(Context context, String path, int zoneId, int actionId, String url, String param, int page, int pageType,
            String navId, String refresh, int width, boolean noCache) throws Exception {
        String address = UrlConfig.getServerUrl(context, "/content/" + path + "." + UrlConfig.scriptExt + "?zid=" + zoneId + "&id=" + actionId
                + "&url=" + encode(url) + "&param=" + encode(param) + "&page=" + page + "&type=" + pageType + "&nav=" + encode(navId)
                + "&refresh=" + encode(refresh) + "&width=" + width + UrlConfig.getAuthQuery(context));
        return new HtmlPage(HttpClient.request(context, address, 0, true, noCache));
    }

    /** A page of an item's comments; param is the list's query ("&itemId=101"). */
    public static CommentListResult loadComments(Context context, String param, int page, int size) throws Exception {
        return commentList(context, "WsCommentList", param, page, size);
    }

    /** A page of the comments that carry a tag, with their approvals; param is the list's query ("&tag=..."). */
    public static CommentListResult loadShopComments(Context context, String param, int page, int size) throws Exception {
        return commentList(context, "WsTagCommentList", param, page, size);
    }

    private static CommentListResult commentList(Context context, String call, String param, int page, int size) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/item/" + call + "." + UrlConfig.scriptExt + "?page=" + page + "&size=" + size
                + param + UrlConfig.getAuthQuery(context));
        return new CommentListResult(HttpClient.request(context, url, 0, true, true));
    }

    /** Deletes one of the signed-in user's comments. */
    public static ActionMenuData deleteComment(Context context, long commentId) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/item/WsCommentDelete." + UrlConfig.scriptExt + "?commentId=" + commentId
                + UrlConfig.getAuthQuery(context));
        return ActionMenuData.of(new JSONObject(HttpClient.request(context, url, 0, true, true)));
    }

    /** A page of a microblog's comments or replies, the list named by baseId. */
    public static EntryListResult fetchList(Context context, String baseId, int page, boolean noCache) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/content/EntryList." + UrlConfig.scriptExt + "?id=" + encode(baseId) + "&page=" + page
                + UrlConfig.getAuthQuery(context));
        return new EntryListResult(new JSONObject(HttpClient.request(context, url, 0, true, noCache)));
    }

    /**
     * What a link in a web view asks for. The server's Jump links: act=reload (url, nav), act=action
     * or act=group (param); other http(s) links are original addresses. "actionitems:N" opens the
     * action group N at once: the module page "actiongroupN".
     */
    public static UrlAction parseUrl(Context context, String link) {
        UrlAction action = new UrlAction();
        if (link.startsWith("actionitems:")) {
            ActionItem group = new ActionItem();
            group.actionType = ActionDispatcher.MODULE_PAGE;
            group.pageUrl = "actiongroup" + link.substring("actionitems:".length());
            ActionDispatcher.dispatch(context, group, null);
        } else if (link.startsWith(UrlConfig.getServerUrl(context, "/Jump.aspx?"))) {
            Uri uri = Uri.parse(link);
            String act = String.valueOf(uri.getQueryParameter("act"));
            action.reload = act.equals("reload");
            action.type = act.equals("action") ? UrlActionType.ACTION : act.equals("group") ? UrlActionType.ACTIONGROUP : UrlActionType.NONE;
            action.url = uri.getQueryParameter("url") == null ? "" : uri.getQueryParameter("url");
            action.navId = uri.getQueryParameter("nav") == null ? "" : uri.getQueryParameter("nav");
            action.param = uri.getQueryParameter("param") == null ? "" : uri.getQueryParameter("param");
        } else {
            action.isOrgUrl = link.startsWith("http://") || link.startsWith("https://");
        }
        return action;
    }

    public static void logDebug(String tag, String message) {
        Utils.log(tag, message);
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

    /** A page of a user's homepage list: param names the user ("&hpUid=") and the tab ("&kid="), if not the first. */
    public static ApiResult getList(Context context, String param, int page, int size) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/user/WsHomePage." + UrlConfig.scriptExt + "?page=" + page + "&size=" + size
                + param + UrlConfig.getAuthQuery(context));
        return new ApiResult(new JSONObject(HttpClient.request(context, url, 0, true, false)));
    }

    /** The signed-in user likes the user targetId. */
    public static CountResult addLike(Context context, String targetId) throws Exception {
        return like(context, "WsLikeAdd", targetId);
    }

    /** The signed-in user no longer likes the user targetId. */
    public static CountResult removeLike(Context context, String targetId) throws Exception {
        return like(context, "WsLikeDelete", targetId);
    }

    private static CountResult like(Context context, String call, String targetId) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/user/" + call + "." + UrlConfig.scriptExt + "?targetId=" + encode(targetId)
                + UrlConfig.getAuthQuery(context));
        return new CountResult(new JSONObject(HttpClient.request(context, url, 0, true, false)));
    }

    /** The signed-in user's info page. */
    public static UserInfoResult getUserInfo(Context context) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/user/WsUserInfo." + UrlConfig.scriptExt + "?" + UrlConfig.getAuthQuery(context));
        return new UserInfoResult(new JSONObject(HttpClient.request(context, url, 0, true, false)));
    }

    /** The signed-in user's orders in the state param names ("FilterType=3"), as a module page. */
    public static ModulePage getOrderList(Context context, String param) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/user/WsOrderList." + UrlConfig.scriptExt + "?" + param + UrlConfig.getAuthQuery(context));
        return new ModulePage(HttpClient.request(context, url, 0, true, false));
    }

    /** The homepages the signed-in user likes, as a module page. */
    public static ModulePage getLikedList(Context context) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/user/WsLikeList." + UrlConfig.scriptExt + "?" + UrlConfig.getAuthQuery(context));
        return new ModulePage(HttpClient.request(context, url, 0, true, false));
    }

    /** The server's picture at path, drawn width square. */
    public static String resolveImageUrl(Context context, String path, int width) {
        return getImageUrl(context, path, width, width);
    }

    /** The newest message after lastId, or null when there is none. */
    public static AlarmData checkNew(Context context, long lastId) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/push/CheckNew." + UrlConfig.scriptExt + "?LastID=" + lastId + UrlConfig.getAuthQuery(context));
        JSONObject answer = new JSONObject(HttpClient.request(context, url, 0, true, true));
        if (!ActionMenuData.of(answer).success) throw new Exception(ActionMenuData.of(answer).message);
        return answer.has("notice") ? new AlarmData(answer.getJSONObject("notice")) : null;
    }

    /** The price of qty of a product (its sku) sent to a receiver: the freight and discount with it. */
    public static PriceResult calculatePrice(Context context, long productId, int qty, long receiverId, long skuId) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/order/WsOrderPrice." + UrlConfig.scriptExt + "?ProductID=" + productId + "&SkuID=" + skuId
                + "&Num=" + qty + "&ReceiverID=" + receiverId + UrlConfig.getAuthQuery(context));
        return new PriceResult(new JSONObject(HttpClient.request(context, url, 0, true, false)));
    }

    /** Places the order of the confirmation at qty for the receiver; the answer holds the order and its pay action. */
    public static JSONObject submitOrder(Context context, OrderConfirmResult order, int qty, long receiverId) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/order/WsOrderSubmit." + UrlConfig.scriptExt + "?ProductID=" + order.product.productId
                + "&SkuID=" + order.product.skuId + "&Num=" + qty + "&ReceiverID=" + receiverId + "&cartIds=" + encode(order.cartIds) + UrlConfig.getAuthQuery(context));
        return new JSONObject(HttpClient.request(context, url, 0, true, false));
    }

    /** A dialog with an icon, a title, the message and OK. */
    public static void showAlert(android.app.Activity activity, String title, String message, int icon) {
        new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** A page of the category list that item names (pageUrl), for its current param. */
    public static PoiListResult loadCList(Context context, ActionItem item, int page) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/list/CList." + UrlConfig.scriptExt + "?list=" + encode(item.pageUrl)
                + "&param=" + encode(item.actionParam) + "&page=" + page + UrlConfig.getAuthQuery(context));
        return new PoiListResult(new JSONObject(HttpClient.request(context, url, 0, true, false)));
    }

    /** What a shake of the pool named key finds (one entry), its pictures size pixels square. */
    public static PoiListResult loadShakeResult(Context context, String key, String param, int page, int size, boolean noCache) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/list/Shake." + UrlConfig.scriptExt + "?key=" + encode(key) + "&param=" + encode(param)
                + "&page=" + page + "&size=" + size + UrlConfig.getAuthQuery(context));
        return new PoiListResult(new JSONObject(HttpClient.request(context, url, 0, true, noCache)));
    }

    /** The card of the place named id. */
    public static MapCard loadMapCard(Context context, String id) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/list/MapCard." + UrlConfig.scriptExt + "?id=" + encode(id) + UrlConfig.getAuthQuery(context));
        return new MapCard(new JSONObject(HttpClient.request(context, url, 0, true, false)));
    }

    /** The signed-in user no longer favourites the item (of its group). */
    public static ActionResult cancelFav(Context context, long itemId, long groupId) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/item/WsUserFavCancel." + UrlConfig.scriptExt + "?ItemId=" + itemId + "&gid=" + groupId
                + UrlConfig.getAuthQuery(context));
        return new ActionResult(HttpClient.request(context, url, 0, true, false));
    }

    /** Posts a comment on the item, as a reply to comment fromId by user toId when they are not 0; sellerId owns the item. */
    public static CommentPostResult postComment(Context context, long itemId, String text, long fromId, long toId, long sellerId,
            String images, String tag) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/item/WsCommentPost." + UrlConfig.scriptExt + "?itemId=" + itemId
                + "&content=" + encode(text) + "&fromId=" + fromId + "&toId=" + toId + "&sellerId=" + sellerId + "&images=" + encode(images)
                + "&tag=" + encode(tag) + UrlConfig.getAuthQuery(context));
        return new CommentPostResult(HttpClient.request(context, url, 0, true, true));
    }

    /** The newest comments on an item, at most size of them. */
    public static ArrayList<CommentItem> loadItemComments(Context context, long itemId, int size) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/item/WsItemComments." + UrlConfig.scriptExt + "?itemId=" + itemId + "&size=" + size
                + UrlConfig.getAuthQuery(context));
        JSONObject answer = new JSONObject(HttpClient.request(context, url, 0, true, true));
        if (!ActionMenuData.of(answer).success) throw new Exception(ActionMenuData.of(answer).message);
        return CommentItem.listOf(answer.optJSONArray("comments"));
    }

    /** The signed-in user's orders. */
    public static OrderInfo getMyOrders(Context context) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/order/WsMyOrders." + UrlConfig.scriptExt + "?" + UrlConfig.getAuthQuery(context));
        return new OrderInfo(new JSONObject(HttpClient.request(context, url, 0, true, true)));
    }

    /** The logistics of the order param names ("&TID="). */
    public static LogisticResult getLogisticInfo(Context context, String param) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/order/WsLogistic." + UrlConfig.scriptExt + "?" + param + UrlConfig.getAuthQuery(context));
        return new LogisticResult(new JSONObject(HttpClient.request(context, url, 0, true, false)));
    }

    /** A page (size messages, newest page 1) of the messages with the user param names ("&toUID="). */
    public static HistoryResult getMessageHistory(Context context, String param, int size, int page) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/message/WsMessageHistory." + UrlConfig.scriptExt + "?size=" + size + "&page=" + page
                + param + UrlConfig.getAuthQuery(context));
        return new HistoryResult(new JSONObject(HttpClient.request(context, url, 0, true, true)));
    }

    /** Sends text to the user param names ("&toUID="). */
    public static ActionMenuData sendMessage(Context context, String param, String text) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/message/WsMessageSend." + UrlConfig.scriptExt + "?text=" + encode(text)
                + param + UrlConfig.getAuthQuery(context));
        return ActionMenuData.of(new JSONObject(HttpClient.request(context, url, 0, true, true)));
    }

    /** A page of the user's conversations with their last message. */
    public static LastMessageResult getLastMessages(Context context, int size, int page) throws Exception {
        String url = UrlConfig.getServerUrl(context, "/weshop/message/WsLastMessages." + UrlConfig.scriptExt + "?size=" + size + "&page=" + page
                + UrlConfig.getAuthQuery(context));
        return new LastMessageResult(new JSONObject(HttpClient.request(context, url, 0, true, true)));
    }
}
