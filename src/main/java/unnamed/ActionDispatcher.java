package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.AlbumActivity;
import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.ImageViewDialogActivity;
import cn.zhui.client2663710.LoginActivity;
import cn.zhui.client2663710.MapCardActivity;
import cn.zhui.client2663710.MediaPlayerActivity;
import cn.zhui.client2663710.HtmlModeActivity;
import cn.zhui.client2663710.PhoneGap;
import cn.zhui.client2663710.OptionListActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.AlertDialogActivity;

/**
 * Opens what an action names. The table of action types:
 * <pre>
 *      1  module page (PageLoadTask)
 *      2  HTML page (HtmlPageLoadTask): ContentShowView, or by viewType a detail view (3 microblog:
 *         WeiboDetailPageView, 301 person: PersonDetailPageView, 2 commodity: CommodityDetailPageView;
 *         actionParam names the page)
 *      3  action form page (ActionLoadTask): ActionView; also the share form (ShareRequestTask)
 *      4  in-app browser: InnerWebView on pageUrl (a path is on the server)
 * 200001  item detail (ItemDetailTask): WeShopDetailPageView, sourceId = item id (the shop's goods and cart lines open it)
 * 200002  pictures: the album (AlbumActivity) of the paths in actionParam, split at ","; an item's
 *         pictures open directly as BaseActivity with Pictures (OpenPicturesClickListener)
 * 200031  media player (MediaPlayerActivity) of pageUrl, on the server when it starts with "/"
 * 200032  image preview (ImageViewDialogActivity) of sourceId
 *    210  the user's receivers (ReceiverAddressOpenTask); "select" returns one with result 10002
 *    211  new receiver form, opened directly with IsModify=false and IsFirst (result 10003)
 *    213  receiver edit form, opened directly with IsModify=true and ReceiverInfo (result 10001)
 * 200004  receiver detail, opened directly with ReceiverInfo
 * 200005  city picker, opened directly with cityListInfo, level and preCity (result 10000)
 * 200010  shop home, actionParam "&shopId=" (ShopHomeOpenTask)
 * 200011  shopping cart (ShopCartLoadTask)
 * 200012  order confirmation (OrderSubmitLoadTask), actionParam "&cartIds=1" (one line; the cart's checkout opens it)
 * 200061  pay (PayLaunchTask: WeShopPayActivity for result 60234, actionParam "&TID="; paid: result 60235)
 * 200062  my orders (BaseActivity with "MyOrder": WeShopMyOrderView)
 * 200063  an order's logistics, actionParam "&TID=" (LogisticLoadTask)
 *    240  messages with one user, actionParam "&toUID=" (MessageHistoryLoadTask)
 * 200064  the latest messages (LastMessageLoadTask)
 * 200020  web shell, PhoneGap (its pageUrl as extra "url"; none: the shell's start page)
 * 200021  page full screen, HtmlModeActivity (the page named by actionParam)
 * 200040  message dialog (AlertDialogActivity): title its message, viewType its click type, pageUrl the page its button opens
 * 200105  timeline (BaseActivity with "Timeline"; menu row 105)
 * 200008  the signed-in user's info page (UserInfoLoadTask; actionParam is handed on as PlusParams)
 * 200009  a user's homepage, actionParam "&hpUid=" (HomepageLoadTask)
 *    221  an item's comments, actionParam "&itemId=" (CommentListOpenTask): WeShopCommentListView
 *    222  the comments with a tag, actionParam "&tag=", with approvals (CommentListOpenTask)
 *    232  the user's orders in one state, actionParam "FilterType=3/4/5/6/8" (FilterTask, a module page)
 *    262  the homepages the user likes (LoadTask, a module page)
 * 200050  gallery list (CListGalleryView), the list pageUrl names: its categories and pictures
 * 200051  grid list (CListGridView), the list pageUrl names: its categories and picture cells
 * 200052  image-text grid (CListGridImgTxtView) of the list pageUrl names, a page at a time
 * 200053  map list (CListMapView): the places of the list pageUrl names, as markers
 * 200054  a place's card (MapCardActivity), sourceId names the place (the map list's markers open it)
 * 200055  shake (CShakeView): an entry of the pool actionParam names, shown as viewType says
 *         (11 user, 12 message, 18 award, 19 picture)
 * 200141  option menu (OptionListActivity, for result 60234)
 * 200142  login (LoginActivity, for result 60234)
 * </pre>
 */
public final class ActionDispatcher {
    public static final int MODULE_PAGE = 1;
    public static final int HTML_PAGE = 2;
    public static final int ACTION_FORM = 3;
    public static final int BROWSER = 4;
    public static final int PICTURES = 200002;
    public static final int MEDIA = 200031;
    public static final int IMAGE_PREVIEW = 200032;
    public static final int RECEIVER_LIST = 210;
    public static final int ITEM_DETAIL = 200001;
    public static final int SHOP_HOME = 200010;
    public static final int SHOP_CART = 200011;
    public static final int ORDER_CONFIRM = 200012;
    public static final int TIMELINE = 200105;
    public static final int WEB_SHELL = 200020;
    public static final int HTML_MODE = 200021;
    public static final int USER_INFO = 200008;
    public static final int HOMEPAGE = 200009;
    public static final int COMMENT_LIST = 221;
    public static final int TAG_COMMENTS = 222;
    public static final int ORDER_FILTER = 232;
    public static final int LIKED_LIST = 262;
    public static final int DIALOG = 200040;
    public static final int GALLERY_LIST = 200050;
    public static final int GRID_LIST = 200051;
    public static final int GRID_IMGTXT_LIST = 200052;
    public static final int MAP_LIST = 200053;
    public static final int MAP_CARD = 200054;
    public static final int SHAKE = 200055;
    public static final int PAY = 200061;
    public static final int MY_ORDERS = 200062;
    public static final int LOGISTICS = 200063;
    public static final int MESSAGE_HISTORY = 240;
    public static final int LAST_MESSAGES = 200064;
    public static final int OPTION_MENU = 200141;
    public static final int LOGIN = 200142;

    private ActionDispatcher() {
    }

    public static void dispatch(Context context, ActionItem item, InnerItem innerItem) {
        BaseActivity host = context instanceof BaseActivity ? (BaseActivity) context : null;
        switch (item.actionType) {
            case MODULE_PAGE:
                new PageLoadTask(context, item, "", item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case PICTURES:
                context.startActivity(new Intent(context, AlbumActivity.class).putExtra("ActionItem", item)
                        .putExtra("piclist", item.actionParam.split(",")));
                break;
            case MEDIA:
                context.startActivity(new Intent(context, MediaPlayerActivity.class)
                        .putExtra("url", item.pageUrl.startsWith("/") ? UrlConfig.getServerUrl(context, item.pageUrl) : item.pageUrl));
                break;
            case IMAGE_PREVIEW:
                context.startActivity(new Intent(context, ImageViewDialogActivity.class).putExtra("SourceID", item.sourceId));
                break;
            case RECEIVER_LIST:
                new ReceiverAddressOpenTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case ITEM_DETAIL:
                new ItemDetailTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case SHOP_HOME:
                new ShopHomeOpenTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case TIMELINE:
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("Timeline", true));
                break;
            case WEB_SHELL:
                Intent shell = new Intent(context, PhoneGap.class);
                if (item.pageUrl.length() > 0) shell.putExtra("url", UrlConfig.getServerUrl(context, item.pageUrl));
                context.startActivity(shell);
                break;
            case HTML_MODE:
                context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("ActionItem", item));
                break;
            case HTML_PAGE:
                new HtmlPageLoadTask(context, item, "", item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case ACTION_FORM:
                new ActionLoadTask(context, item, "", 0, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case BROWSER:
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item)
                        .putExtra("WebUrl", item.pageUrl.startsWith("/") ? UrlConfig.getServerUrl(context, item.pageUrl) : item.pageUrl));
                break;
            case USER_INFO:
                new UserInfoLoadTask(context, item, item.actionParam, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case HOMEPAGE:
                new HomepageLoadTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case COMMENT_LIST:
            case TAG_COMMENTS:
                new CommentListOpenTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case ORDER_FILTER:
                new FilterTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case LIKED_LIST:
                new LoadTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case SHOP_CART:
                new ShopCartLoadTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case ORDER_CONFIRM:
                new OrderSubmitLoadTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case PAY:
                new PayLaunchTask(context, item).execute();
                break;
            case MY_ORDERS:
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("MyOrder", true));
                break;
            case LOGISTICS:
                new LogisticLoadTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case MESSAGE_HISTORY:
                new MessageHistoryLoadTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case LAST_MESSAGES:
                new LastMessageLoadTask(context, item, item.openMode, innerItem, host == null ? null : host.touchView,
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)).execute();
                break;
            case DIALOG:
                Intent dialog = new Intent(context, AlertDialogActivity.class).putExtra("ActionItem", item);
                if (item.openMode == 1 && context instanceof Activity) ((Activity) context).startActivityForResult(dialog, 60234);
                else context.startActivity(dialog);
                break;
            case GALLERY_LIST:
            case GRID_LIST:
            case GRID_IMGTXT_LIST:
            case SHAKE:
            case MAP_LIST:
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("ListView", item.actionType));
                break;
            case MAP_CARD:
                context.startActivity(new Intent(context, MapCardActivity.class).putExtra("ActionItem", item));
                break;
            case OPTION_MENU:
                startForResult(context, new Intent(context, OptionListActivity.class).putExtra("isExtends", true));
                break;
            case LOGIN:
                startForResult(context, new Intent(context, LoginActivity.class).putExtra("isExtends", true));
                break;
            default:
                Utils.log("ActionDispatcher", "no screen for action type " + item.actionType);
        }
    }

    /** Starts the screen for result 60234 from an activity (its result goes to the hosted view). */
    private static void startForResult(Context context, Intent intent) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 60234);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Shows a message. With a status, its actions are offered to pick from; without one, a
     * BaseActivity shows it in its popup and any other activity in a dialog.
     */
    /** A load's failure: the status's message and actions, or with no answer at all the common failure text. */
    public static void showFailure(Activity activity, ActionMenuData status) {
        showMessage(activity, status == null ? activity.getString(R.string.common_load_failed) : status.message, status);
    }

    public static void showMessage(final Activity activity, String message, final ActionMenuData status) {
        if (status != null && status.actions.size() > 0) {
            CharSequence[] titles = new CharSequence[status.actions.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = status.actions.get(i).title;
            }
            new AlertDialog.Builder(activity).setTitle(message).setItems(titles, (dialog, which) ->
                    dispatch(activity, status.actions.get(which), null)).show();
        } else if (status == null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showPopup(message);
        } else {
            new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
