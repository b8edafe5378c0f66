/*
 * Builds an item's detail page inside a scroll view inflated from a layout. bind fills the text,
 * the gallery, the favourite strip, the attribute rows and the comments from DetailPageData, and
 * wires each click to a listener object that takes this view. It then opens tab 0 and starts a
 * daemon thread running WeShopDetailAutoScrollTask. It also registers a DetailPageStarter as the
 * activity's refresh callback and ViewCancelTasks as its cancel task, and posts the starter so the
 * first load runs after bind returns. The listeners and tasks read and change the page only
 * through the static accessors, most of which need bind to have set detail first.
 */
package cn.zhui.client2663710.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.MyRange;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CommentAdapter;
import unnamed.CommentItem;
import unnamed.CommentPostClickListener;
import unnamed.DetailCommentTask;
import unnamed.DetailPageData;
import unnamed.DetailPageStarter;
import unnamed.DetailShareClickListener;
import unnamed.FavButtonClickListener;
import unnamed.FirstAttributeClickListener;
import unnamed.ImageAdapter;
import unnamed.LoadingDialog;
import unnamed.OpenHomepageClickListener;
import unnamed.OpenPicturesClickListener;
import unnamed.OpenSellerChatClickListener;
import unnamed.OpenSellerChatFallbackClickListener;
import unnamed.OpenSellerHomepageClickListener;
import unnamed.OpenShopChatClickListener;
import unnamed.OpenShopClickListener;
import unnamed.OpenShopInfoClickListener;
import unnamed.PriceTextUpdater;
import unnamed.SecondAttributeClickListener;
import unnamed.ShopCartCountTask;
import unnamed.ShowTab1ClickListener;
import unnamed.ShowTab2ClickListener;
import unnamed.ThirdAttributeClickListener;
import unnamed.ViewCancelTasks;
import unnamed.WeShopDetailAutoScrollTask;

/**
 * An item's detail page (WsItemDetails): its pictures in a gallery that moves on by itself, the
 * price for the quantity picked, the favourite button with the strip of who favourited it, the
 * seller's and the shop's entries, and three tabs: the newest comments with the comment input, the
 * description and the attribute rows. The cart count and the comments load when the page starts
 * (and on refresh); both loads are cancelled when the screen is left.
 */
public class WeShopDetailPageView extends ScrollView {
    /**
     * Headers and pages are matched by index, so index i is tab i in setTab.
     */
    private static final int[] TAB_HEADERS = {R.id.detail_tab0, R.id.detail_tab1, R.id.detail_tab2};
    private static final int[] TAB_PAGES = {R.id.detail_page0, R.id.detail_page1, R.id.detail_page2};
    /**
     * Only three attribute rows exist, so at most the first three attributes are shown.
     */
    private static final int[] ATTRIBUTES = {R.id.detail_attr0, R.id.detail_attr1, R.id.detail_attr2};

    private BaseActivity activity;
    private DetailPageData detail;
    /**
     * A main-looper handler, handed out through getHandler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog loadingDialog;
    private ImageAdapter favAdapter;
    private CommentAdapter commentAdapter;
    /**
     * Set by replyTo; the from and to ids also have setters, and all three are read through
     * getters.
     */
    private String commentKeyword;
    private long commentFromId;
    private long commentToId;
    private ShopCartCountTask cartCountTask;
    private DetailCommentTask commentTask;
    private boolean userInteracting;
    private boolean reverse;

    /** The picture gallery, which the auto-scroll moves one picture on or back (on the UI thread). */
    public static class DetailGallery extends Gallery {
        public DetailGallery(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void scrollNext() {
            // Clamped at the last picture: with 5 pictures, a selection of 4 stays at 4. The post
            // keeps setSelection on the UI thread whichever thread calls this.
            post(() -> setSelection(Math.min(getSelectedItemPosition() + 1, getCount() - 1), true));
        }

        public void scrollPrevious() {
            // Clamped at the first picture, so position 0 stays at 0.
            post(() -> setSelection(Math.max(getSelectedItemPosition() - 1, 0), true));
        }
    }

    public WeShopDetailPageView(Context context) {
        super(context);
        setId(R.id.item_detail_page);
        inflate(context, R.layout.item_detail, this);
    }

    public void bind(BaseActivity activity, ActionItem item, DetailPageData data) {
        this.activity = activity;
        this.detail = data;
        loadingDialog = LoadingDialog.create(activity);
        ((TextView) findViewById(R.id.detail_title)).setText(data.info.title);
        ((TextView) findViewById(R.id.detail_seller)).setText(data.seller.name);
        ((TextView) findViewById(R.id.detail_page1)).setText(data.info.description);
        // The adapter reads the detail field, which is set at the top of bind, so it must not be
        // built before that assignment.
        getGallery(this).setAdapter(new PictureAdapter());
        findViewById(R.id.detail_pictures).setOnClickListener(new OpenPicturesClickListener(this));
        getQuantityPicker(this).setOnChange(new PriceTextUpdater(this));
        // The quantity starts at 1, with the price updater attached on the line before.
        getQuantityPicker(this).setCount(1);
        getFavIcon(this).setImageResource(data.info.favorited ? R.drawable.detail_fav_on : R.drawable.detail_fav_off);
        findViewById(R.id.detail_fav).setOnClickListener(new FavButtonClickListener(this));
        findViewById(R.id.detail_share).setOnClickListener(new DetailShareClickListener(this));
        // Reads detail.info.favCount, so it also depends on detail being set.
        resetFavState(this);
        getFavContainer(this).setVisibility(data.info.favList.size() > 0 ? VISIBLE : GONE);
        // The "more" view appears only above 6: a count of 7 shows it, a count of 6 hides it.
        getFavMoreView(this).setVisibility(data.info.favCount > 6 ? VISIBLE : GONE);
        // Stored in the field first, because the next line and getFavAdapter both use the field.
        setFavAdapter(this, new ImageAdapter(this, data.info.favList));
        getFavList(this).setAdapter(favAdapter);
        findViewById(R.id.detail_seller).setOnClickListener(new OpenHomepageClickListener(this));
        findViewById(R.id.detail_seller_home).setOnClickListener(new OpenSellerHomepageClickListener(this));
        findViewById(R.id.detail_seller_chat).setOnClickListener(new OpenSellerChatClickListener(this));
        findViewById(R.id.detail_chat).setOnClickListener(new OpenSellerChatFallbackClickListener(this));
        findViewById(R.id.detail_shop_info).setOnClickListener(new OpenShopInfoClickListener(this));
        findViewById(R.id.detail_open_shop).setOnClickListener(new OpenShopClickListener(this));
        findViewById(R.id.detail_shop_chat).setOnClickListener(new OpenShopChatClickListener(this));
        View.OnClickListener[] rows = {new FirstAttributeClickListener(this), new SecondAttributeClickListener(this), new ThirdAttributeClickListener(this)};
        for (int i = 0; i < ATTRIBUTES.length; i++) {
            TextView row = (TextView) findViewById(ATTRIBUTES[i]);
            // With 2 attributes, rows 0 and 1 show their titles and row 2 is hidden; each row gets
            // its listener even when hidden.
            row.setVisibility(i < data.attributes.size() ? VISIBLE : GONE);
            if (i < data.attributes.size()) row.setText(data.attributes.get(i).title);
            row.setOnClickListener(rows[i]);
        }
        // Tab 0 is switched inline, while tabs 1 and 2 go through their own listener classes.
        findViewById(R.id.detail_tab0).setOnClickListener(v -> setTab(0));
        findViewById(R.id.detail_tab1).setOnClickListener(new ShowTab1ClickListener(this));
        findViewById(R.id.detail_tab2).setOnClickListener(new ShowTab2ClickListener(this));
        setCommentAdapter(this, new CommentAdapter(this, data.commentInfo.comments));
        getCommentList(this).setAdapter(commentAdapter);
        // An empty comment list hides the list view.
        getCommentList(this).setVisibility(data.commentInfo.comments.size() > 0 ? VISIBLE : GONE);
        findViewById(R.id.detail_comment_send).setOnClickListener(new CommentPostClickListener(this));
        // The page opens on the comments tab.
        setTab(0);
        Thread autoScroll = new Thread(new WeShopDetailAutoScrollTask(this));
        // A daemon thread does not keep the process's VM from exiting.
        autoScroll.setDaemon(true);
        autoScroll.start();
        DetailPageStarter starter = new DetailPageStarter(this, data);
        // Refreshing runs the same starter again, which reloads what the first post below loads.
        activity.setRefreshCallback(starter);
        activity.setCancelTask(new ViewCancelTasks(this));
        // Posting defers the first load until after bind has returned.
        post(starter::onAction);
    }

    /** Shows the tab's page (0 comments, 1 description, 2 attributes) and marks its header. */
    public void setTab(int tab) {
        // Only the chosen page is visible, and only its header is selected and coloured; a tab
        // outside 0 to 2 hides all three pages.
        for (int i = 0; i < TAB_PAGES.length; i++) {
            findViewById(TAB_PAGES[i]).setVisibility(i == tab ? VISIBLE : GONE);
            findViewById(TAB_HEADERS[i]).setSelected(i == tab);
            findViewById(TAB_HEADERS[i]).setBackgroundColor(getResources().getColor(i == tab ? R.color.tab_selected : R.color.tab_normal));
        }
    }

    /** Starts a reply to the comment: the input holds "@name:", and the ids go with the post while it does. */
    public static void replyTo(WeShopDetailPageView v, CommentItem comment) {
        // For a commenter named Ann, the input becomes "@Ann:"; the from id is the comment's id
        // and the to id is its author's user id.
        v.commentKeyword = "@" + comment.name + ":";
        v.commentFromId = comment.commentId;
        v.commentToId = comment.userId;
        getCommentInput(v).setText(v.commentKeyword);
        getCommentInput(v).setBackgroundResource(R.drawable.comment_input_active);
        getCommentInput(v).requestFocus();
        // Focus is requested first, so the soft keyboard opens for the input field.
        getInputMethodManager(v).showSoftInput(getCommentInput(v), 0);
    }

    /** The favourite count under the button. */
    public static void resetFavState(WeShopDetailPageView v) {
        ((TextView) v.findViewById(R.id.detail_fav_count)).setText(v.getContext().getString(R.string.detail_fav_count, v.detail.info.favCount));
    }

    public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
        // A popup from the activity, not a dialog.
        activity.showPopup(message);
    }

    /** The item as a share names it: its detail action. */
    public static ActionItem getShareAction(WeShopDetailPageView v) {
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.ITEM_DETAIL;
        // The numeric item id is passed as a string in sourceId.
        item.sourceId = String.valueOf(v.detail.info.itemId);
        item.title = v.detail.info.title;
        return item;
    }

    private class PictureAdapter extends BaseAdapter {
        /**
         * One gallery entry per image URL.
         */
        public int getCount() {
            return detail.info.imageUrls.size();
        }

        public Object getItem(int position) {
            return detail.info.imageUrls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call builds a new ImageView.
            ImageView image = new ImageView(activity);
            int width = getResources().getDisplayMetrics().widthPixels;
            // Full screen width by 240 dp; at a density of 2.0 that is 480 pixels high.
            int height = (int) (240 * getResources().getDisplayMetrics().density);
            image.setLayoutParams(new Gallery.LayoutParams(width, height));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image URL is requested for the same width and height as the view, with
            // activity.defaultImage as the fallback image.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, detail.info.imageUrls.get(position), width, height), image,
                    activity.defaultImage, width, height, null, 0);
            return image;
        }
    }

    public static BaseActivity getActivity(WeShopDetailPageView v) {
        return v.activity;
    }

    public static DetailPageData getDetail(WeShopDetailPageView v) {
        return v.detail;
    }

    public static Handler getHandler(WeShopDetailPageView v) {
        return v.handler;
    }

    public static LoadingDialog getLoadingDialog(WeShopDetailPageView v) {
        return v.loadingDialog;
    }

    public static View getFavContainer(WeShopDetailPageView v) {
        return v.findViewById(R.id.detail_fav_container);
    }

    public static AdapterView getFavList(WeShopDetailPageView v) {
        return (AdapterView) v.findViewById(R.id.detail_fav_list);
    }

    public static ImageView getFavIcon(WeShopDetailPageView v) {
        return (ImageView) v.findViewById(R.id.detail_fav_icon);
    }

    public static View getFavMoreView(WeShopDetailPageView v) {
        return v.findViewById(R.id.detail_fav_more);
    }

    public static ImageAdapter getFavAdapter(WeShopDetailPageView v) {
        return v.favAdapter;
    }

    public static void setFavAdapter(WeShopDetailPageView v, ImageAdapter adapter) {
        v.favAdapter = adapter;
    }

    public static EditText getCommentInput(WeShopDetailPageView v) {
        return (EditText) v.findViewById(R.id.detail_comment_input);
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView v) {
        return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static String getCommentKeyword(WeShopDetailPageView v) {
        return v.commentKeyword;
    }

    public static long getCommentFromId(WeShopDetailPageView v) {
        return v.commentFromId;
    }

    public static void setCommentFromId(WeShopDetailPageView v, long id) {
        v.commentFromId = id;
    }

    public static long getCommentToId(WeShopDetailPageView v) {
        return v.commentToId;
    }

    public static void setCommentToId(WeShopDetailPageView v, long id) {
        v.commentToId = id;
    }

    /** What the comments are on: the item. */
    public static long getCommentItemId(WeShopDetailPageView v) {
        // Comments are posted against the item's id.
        return v.detail.info.itemId;
    }

    public static AdapterView getCommentList(WeShopDetailPageView v) {
        return (AdapterView) v.findViewById(R.id.detail_comment_list);
    }

    public static CommentAdapter getCommentAdapter(WeShopDetailPageView v) {
        return v.commentAdapter;
    }

    public static void setCommentAdapter(WeShopDetailPageView v, CommentAdapter adapter) {
        v.commentAdapter = adapter;
    }

    public static TextView getCountView(WeShopDetailPageView v) {
        return (TextView) v.findViewById(R.id.detail_cart_count);
    }

    public static ShopCartCountTask getCartCountTask(WeShopDetailPageView v) {
        return v.cartCountTask;
    }

    public static void setCartCountTask(WeShopDetailPageView v, ShopCartCountTask task) {
        v.cartCountTask = task;
    }

    public static DetailCommentTask getCommentTask(WeShopDetailPageView v) {
        return v.commentTask;
    }

    public static void setCommentTask(WeShopDetailPageView v, DetailCommentTask task) {
        v.commentTask = task;
    }

    public static TextView getPriceView(WeShopDetailPageView v) {
        return (TextView) v.findViewById(R.id.detail_price);
    }

    public static MyRange getQuantityPicker(WeShopDetailPageView v) {
        return (MyRange) v.findViewById(R.id.detail_quantity);
    }

    public static double getUnitPrice(WeShopDetailPageView v) {
        // Price of one unit, which is what the price display is based on.
        return v.detail.info.price.value;
    }

    public static DetailGallery getGallery(WeShopDetailPageView v) {
        return (DetailGallery) v.findViewById(R.id.detail_gallery);
    }

    public static void setUserInteracting(WeShopDetailPageView v, boolean interacting) {
        v.userInteracting = interacting;
    }

    public static boolean isReverse(WeShopDetailPageView v) {
        return v.reverse;
    }

    public static void setReverse(WeShopDetailPageView v, boolean reverse) {
        v.reverse = reverse;
    }
}
