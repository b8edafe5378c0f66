/*
 * Hosts a screen: onCreate wires the title bar, popup and touch handling, then reads the
 * ActionItem extra. Without that extra, only the menu bar is loaded, with the app name. With it,
 * the title is set, tabs come from the InnerItem group, and buildView picks a content view from
 * the first data extra it finds. showContent replaces whatever fills the content area and starts
 * the slide task. selectTab dispatches a tab's action and, once the new view is added, drops the
 * older ones. Results of requests 60234 and 1 go to the registered listener, or else to the reload
 * callback. onDestroy cancels the one registered task.
 */
package cn.zhui.client2663710;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.component.LayoutImageView;
import cn.zhui.client2663710.component.LayoutRelative;
import cn.zhui.client2663710.view.BaseMenuBar;
import cn.zhui.client2663710.view.CListGalleryView;
import cn.zhui.client2663710.view.CListGridImgTxtView;
import cn.zhui.client2663710.view.CListGridView;
import cn.zhui.client2663710.view.CListMapView;
import cn.zhui.client2663710.view.CShakeView;
import cn.zhui.client2663710.view.ActionView;
import cn.zhui.client2663710.view.CommodityDetailPageView;
import cn.zhui.client2663710.view.ContentShowView;
import cn.zhui.client2663710.view.InnerWebView;
import cn.zhui.client2663710.view.ModulePageView;
import cn.zhui.client2663710.view.PersonDetailPageView;
import cn.zhui.client2663710.view.WeiboDetailPageView;
import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;
import cn.zhui.client2663710.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2663710.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2663710.view.WeShopSelectCityView;
import cn.zhui.client2663710.view.WeShopCartView;
import cn.zhui.client2663710.view.WeShopCommentListView;
import cn.zhui.client2663710.view.WeShopOrderSubmitView;
import cn.zhui.client2663710.view.WeShopDetailPageView;
import cn.zhui.client2663710.view.WeShopFinishView;
import cn.zhui.client2663710.view.WeShopMyOrderView;
import cn.zhui.client2663710.view.WeShopLogisticView;
import cn.zhui.client2663710.view.WeShopMessageHistroyListView;
import cn.zhui.client2663710.view.WeShopMessageLastListView;
import cn.zhui.client2663710.view.WeShopShopHomeView;
import cn.zhui.client2663710.view.TimelineView;
import cn.zhui.client2663710.view.WeShopPersonalCenterView;
import cn.zhui.client2663710.view.WeShopUserInfoView;
import unnamed.ActionCallback;
import unnamed.ActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchAwareListener;
import unnamed.ActivityTouchListener;
import unnamed.ApiResult;
import unnamed.ChunkedProgressTask;
import unnamed.CancellableTask;
import unnamed.CityItem;
import unnamed.CityListResult;
import unnamed.CommentListResult;
import unnamed.ContentMenuHelper;
import unnamed.DetailPageData;
import unnamed.DismissDialogListener;
import unnamed.FinishActivityListener;
import unnamed.HtmlPage;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ModulePage;
import unnamed.HistoryResult;
import unnamed.LastMessageResult;
import unnamed.LogisticResult;
import unnamed.OrderConfirmResult;
import unnamed.NoOpDialogClickListener;
import unnamed.PageTabClickListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoBean;
import unnamed.RefreshCallback;
import unnamed.ShopCartListResult;
import unnamed.ShopHomeResult;
import unnamed.TabClickListener;
import unnamed.UserInfoResult;

/**
 * Hosts every screen: the intent's ActionItem extra and one data extra pick the view that fills
 * the content area. It holds the title bar (back, title, refresh), the tabs of the group the
 * action came from, a popup for short messages, and hands results of request 60234 on to the
 * listener the hosted view registered.
 */
public class BaseActivity extends Activity {
    /**
     * Loads the tab icons in showTabs; it is public, so hosted views can share it.
     */
    public final ImageLoader imageLoader = new ImageLoader();
    public Bitmap defaultImage;
    public Bitmap defaultIcon;
    /**
     * The content container that showContent and selectTab fill; subclasses may use it only after
     * super.onCreate.
     */
    public LayoutRelative touchView;
    /**
     * showPopup casts this to TextView, so the layout's base_popup must be one.
     */
    public View popupView;
    /**
     * Built in onCreate to run whatever refresh callback is registered at click time, not at
     * creation time.
     */
    public ClickHandler clickHandler;
    protected BaseMenuBar menuBar;
    /** The options menu of the hosted content view, when it has one. */
    public ContentMenuHelper menuHelper;
    /**
     * Null when the intent lacks the extra; buildView reads its viewType, which is why buildView
     * runs only after the null check in onCreate.
     */
    protected ActionItem actionItem;
    private RefreshCallback refreshCallback;
    /**
     * Used for results only when no ActivityResultListener is registered.
     */
    private ActionCallback reloadCallback;
    private ActivityResultListener resultListener;
    private CancellableTask cancelTask;
    private LinearLayout tabBar;
    /**
     * Replaced by each showTabs call; selectTab indexes into it, so its index must come from the
     * tabs shown.
     */
    private ArrayList<ActionItem> tabActions = new ArrayList<ActionItem>();
    private boolean moving;

    /** What the title bar's refresh button does. */
    public interface ClickHandler {
        void handleClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.base_activity);
        touchView = (LayoutRelative) findViewById(R.id.base_content);
        popupView = findViewById(R.id.base_popup);
        tabBar = (LinearLayout) findViewById(R.id.base_tabs);
        menuBar = (BaseMenuBar) findViewById(R.id.base_menu_bar);
        menuBar.setBackHandler(this::finish);
        // A tap on the popup hides it before its timer runs out.
        popupView.setOnClickListener(new HideViewClickListener(this));
        touchView.touchListener = new ActivityTouchListener(this);
        findViewById(R.id.base_title_bar).setOnTouchListener(new ActivityTouchAwareListener(this));
        findViewById(R.id.base_back).setOnClickListener(new FinishActivityListener(this));
        findViewById(R.id.base_refresh).setOnClickListener(new ActionClickListener(this));
        // With no refresh callback registered, the refresh action does nothing.
        clickHandler = new ClickHandler() {
            public void handleClick() {
                if (refreshCallback != null) refreshCallback.onAction();
            }
        };
        Intent intent = getIntent();
        actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
        // The menu bar is loaded even without an ActionItem, using the app name as its title.
        menuBar.load(this, actionItem == null ? getString(R.string.app_name) : actionItem.title);
        // Without an ActionItem there is no title, tab bar or content; subclasses such as
        // AlbumActivity then add their own content after the super call.
        if (actionItem == null) return;
        setTitleText(actionItem.title);
        InnerItem inner = (InnerItem) intent.getSerializableExtra("InnerItem");
        // Tabs appear only when the InnerItem extra is present and has a group.
        if (inner != null && inner.group != null) showTabs(inner.group.actions);
        // A null view leaves the content area empty.
        View view = buildView(intent);
        if (view != null) showContent(view);
    }

    /** The view for the data extra the intent carries. */
    protected View buildView(Intent intent) {
        // Checks run in a fixed order and the first match wins. For example, an intent carrying
        // both IsModify and ReceiverInfo gets the add-or-modify view, not a receiver view.
        if (intent.hasExtra("ModulePage")) {
            ModulePageView view = new ModulePageView(this);
            view.setup(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
            return view;
        }
        // Both flags default to false when only IsModify is present.
        if (intent.hasExtra("IsModify")) {
            WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
            view.setup(this, intent.getBooleanExtra("IsModify", false), intent.getBooleanExtra("IsFirst", false),
                    (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
            return view;
        }
        // The level defaults to 0, and preCity is read as a parcelable list.
        if (intent.hasExtra("cityListInfo")) {
            WeShopSelectCityView view = new WeShopSelectCityView(this);
            view.setup(this, (CityListResult) intent.getSerializableExtra("cityListInfo"), intent.getIntExtra("level", 0),
                    intent.<CityItem>getParcelableArrayListExtra("preCity"));
            return view;
        }
        if (intent.hasExtra("ReceiverInfo")) {
            // the list (210) carries all receivers, the detail (200004) one
            Object info = intent.getSerializableExtra("ReceiverInfo");
            // The runtime type of the extra, not its key, decides between the list view and the
            // detail view.
            if (info instanceof ReceiverInfoBean) {
                WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
                view.bind(this, (ReceiverInfoBean) info);
                return view;
            }
            WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
            view.setup(this, (ReceiverInfo) info);
            return view;
        }
        if (intent.hasExtra("ShopHomeIndex")) {
            WeShopShopHomeView view = new WeShopShopHomeView(this);
            view.setup(this, actionItem, (ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
            return view;
        }
        // Only the presence of this extra matters; its value is never read.
        if (intent.hasExtra("Timeline")) {
            TimelineView view = new TimelineView(this);
            view.setup(this);
            return view;
        }
        // ShareType defaults to 0 when absent.
        if (intent.hasExtra("ApiFormShowList")) {
            ActionView view = new ActionView(this);
            view.setup(this, actionItem, (ActionResponse) intent.getSerializableExtra("ApiFormShowList"), intent.getIntExtra("ShareType", 0));
            return view;
        }
        if (intent.hasExtra("HtmlPageInfo")) {
            HtmlPage page = (HtmlPage) intent.getSerializableExtra("HtmlPageInfo");
            // View types 2, 3 and 301 get their own page views, and any other value falls to the
            // default. For example, viewType 1 gets a ContentShowView.
            switch (actionItem.viewType) {
                case 2:
                    CommodityDetailPageView commodity = new CommodityDetailPageView(this);
                    commodity.init(this, actionItem, page);
                    return commodity;
                case 3:
                    WeiboDetailPageView weibo = new WeiboDetailPageView(this);
                    weibo.init(this, actionItem, page);
                    return weibo;
                case 301:
                    PersonDetailPageView person = new PersonDetailPageView(this);
                    person.init(this, actionItem, page);
                    return person;
                default:
                    ContentShowView view = new ContentShowView(this);
                    view.init(this, actionItem, page);
                    return view;
            }
        }
        if (intent.hasExtra("Comment")) {
            WeShopCommentListView view = new WeShopCommentListView(this);
            view.bind(this, actionItem, (CommentListResult) intent.getSerializableExtra("Comment"));
            return view;
        }
        if (intent.hasExtra("WebUrl")) {
            InnerWebView view = new InnerWebView(this);
            view.init(this, actionItem, intent.getStringExtra("WebUrl"));
            return view;
        }
        if (intent.hasExtra("HomePage")) {
            WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
            view.bindHomepage(this, actionItem, (ApiResult) intent.getSerializableExtra("HomePage"));
            return view;
        }
        if (intent.hasExtra("UserInfo")) {
            WeShopUserInfoView view = new WeShopUserInfoView(this);
            // PlusParams is null when the intent does not carry it.
            view.bindUserInfo(this, (UserInfoResult) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
            return view;
        }
        if (intent.hasExtra("WeShopItemInfo")) {
            WeShopDetailPageView view = new WeShopDetailPageView(this);
            view.bind(this, actionItem, (DetailPageData) intent.getSerializableExtra("WeShopItemInfo"));
            return view;
        }
        if (intent.hasExtra("Pictures")) {
            LayoutImageView view = new LayoutImageView(this);
            view.setImageResource(this, (ArrayList) intent.getSerializableExtra("Pictures"));
            return view;
        }
        if (intent.hasExtra("ShopCartListInfo")) {
            WeShopCartView view = new WeShopCartView(this);
            view.showCartList(this, (ShopCartListResult) intent.getSerializableExtra("ShopCartListInfo"));
            return view;
        }
        if (intent.hasExtra("WsOrderInfo")) {
            WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
            view.showOrderInfo(this, (OrderConfirmResult) intent.getSerializableExtra("WsOrderInfo"));
            return view;
        }
        if (intent.hasExtra("ListView")) {
            // A value matching none of the five constants leaves the switch without returning, so
            // the checks below still run.
            switch (intent.getIntExtra("ListView", 0)) {
                case ActionDispatcher.GALLERY_LIST:
                    CListGalleryView gallery = new CListGalleryView(this);
                    gallery.setup(this, actionItem);
                    return gallery;
                case ActionDispatcher.GRID_LIST:
                    CListGridView grid = new CListGridView(this);
                    grid.setup(this, actionItem);
                    return grid;
                case ActionDispatcher.GRID_IMGTXT_LIST:
                    CListGridImgTxtView imgTxt = new CListGridImgTxtView(this);
                    imgTxt.setup(this, actionItem);
                    return imgTxt;
                case ActionDispatcher.MAP_LIST:
                    CListMapView map = new CListMapView(this);
                    map.setup(this, actionItem);
                    return map;
                case ActionDispatcher.SHAKE:
                    CShakeView shake = new CShakeView(this);
                    shake.setup(this, actionItem);
                    return shake;
            }
        }
        if (intent.hasExtra("OrderFinish")) {
            WeShopFinishView view = new WeShopFinishView(this);
            view.setup(this, intent.getStringExtra("OrderFinish"));
            return view;
        }
        if (intent.hasExtra("MyOrder")) {
            WeShopMyOrderView view = new WeShopMyOrderView(this);
            view.load(this);
            return view;
        }
        if (intent.hasExtra("LogisticInfo")) {
            WeShopLogisticView view = new WeShopLogisticView(this);
            view.showLogisticInfo(this, (LogisticResult) intent.getSerializableExtra("LogisticInfo"));
            return view;
        }
        if (intent.hasExtra("Message")) {
            WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
            view.setData(this, (HistoryResult) intent.getSerializableExtra("Message"), actionItem);
            return view;
        }
        if (intent.hasExtra("LastMsgItemInfo")) {
            WeShopMessageLastListView view = new WeShopMessageLastListView(this);
            view.setData(this, (LastMessageResult) intent.getSerializableExtra("LastMsgItemInfo"));
            return view;
        }
        // No known extra was found; onCreate then adds no content.
        return null;
    }

    /** Fills the content area with the view, sliding it in. */
    public void showContent(View view) {
        // Clearing first keeps exactly one child in the content area after this call.
        touchView.removeAllViews();
        touchView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int width = getResources().getDisplayMetrics().widthPixels;
        // The view starts one full screen width to the right of its place.
        touchView.setTranslationX(width);
        // The task gets the start offset and a negative step. At 1080 pixels that is 1080 and
        // -135. The max keeps the step at least 1 pixel for screens under 8 pixels wide.
        new ChunkedProgressTask(this).execute((Object[]) new Integer[] {width, -Math.max(1, width / 8)});
    }

    void showTabs(ArrayList<ActionItem> actions) {
        // Replaces the list that selectTab indexes; views added by an earlier call are not removed
        // here.
        tabActions = actions;
        tabBar.setVisibility(View.VISIBLE);
        // Each tab is an icon next to a label. Width 0 with weight 1 makes the tabs share the
        // bar's width equally.
        for (int i = 0; i < actions.size(); i++) {
            LinearLayout tab = new LinearLayout(this);
            ImageView icon = new ImageView(this);
            TextView label = new TextView(this);
            label.setText(actions.get(i).title);
            label.setPadding(16, 8, 16, 8);
            // The icon and the label get different listener types, but both carry the same tab
            // index.
            icon.setOnClickListener(new PageTabClickListener(this, i));
            label.setOnClickListener(new TabClickListener(this, i));
            tab.addView(icon);
            tab.addView(label);
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // An empty iconUrl skips the load, so the field must be non-null. Icons load at 32 by
            // 32.
            if (actions.get(i).iconUrl.length() > 0) imageLoader.loadImage(this, actions.get(i).iconUrl, icon, null, 32, 32, null, 0);
            // markTab only sees the tabs added so far, so a later selected action clears an
            // earlier mark. If the second and fourth actions are selected, the fourth stays
            // marked.
            if (actions.get(i).selected) markTab(i);
        }
    }

    /**
     * Sets selected state and background on every child: the one at index is marked and all others
     * get the normal colour. An index out of range leaves none marked.
     */
    private void markTab(int index) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
            tabBar.getChildAt(i).setBackgroundColor(getResources().getColor(i == index ? R.color.tab_selected : R.color.tab_normal));
        }
    }

    /** Marks the tab; with load, opens its action in the content area, in place of the page shown there. */
    public void selectTab(int index, boolean load) {
        markTab(index);
        if (load) {
            ActionItem item = tabActions.get(index);
            // The item's openMode is set to -1 before dispatch; since this is the object held in
            // tabActions, the change persists.
            item.openMode = -1;
            // A one-shot listener: the listener waits for the next child added to the content area
            // and removes itself first. It then deletes every child except the last one added.
            // With the old page at 0 and the new view at 1, removeViews(0, 1) leaves only the new
            // view.
            touchView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                public void onChildViewAdded(View parent, View child) {
                    touchView.setOnHierarchyChangeListener(null);
                    touchView.removeViews(0, touchView.getChildCount() - 1);
                }

                public void onChildViewRemoved(View parent, View child) {
                }
            });
            ActionDispatcher.dispatch(this, item, null);
        }
    }

    /** The window's focused view, or with none (a field made unfocusable in touch mode) the window's own view. */
    @Override
    public View getCurrentFocus() {
        View focus = getWindow().getCurrentFocus();
        return focus != null ? focus : getWindow().getDecorView();
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.base_title)).setText(title);
    }

    public void setRefreshCallback(RefreshCallback callback) {
        refreshCallback = callback;
    }

    public void setReloadCallback(ActionCallback callback) {
        reloadCallback = callback;
    }

    /** What is cancelled when the screen is left. */
    public void setCancelTask(CancellableTask task) {
        cancelTask = task;
    }

    @Override
    protected void onDestroy() {
        // Only the last task passed to setCancelTask is cancelled, because each call replaces the
        // previous one.
        if (cancelTask != null) cancelTask.cancelTasks();
        super.onDestroy();
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        resultListener = listener;
    }

    /** A short message over the screen; it hides itself, or on a tap. */
    public void showPopup(String message) {
        ((TextView) popupView).setText(message);
        popupView.setVisibility(View.VISIBLE);
        // HideViewRunnable runs after 3000 ms; a tap or any screen touch can hide the popup
        // earlier.
        popupView.postDelayed(new HideViewRunnable(this), 3000);
    }

    /** A plain dialog: OK closes it, cancel leaves everything as it was. */
    public void showAlert(String message) {
        new AlertDialog.Builder(this).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DismissDialogListener(this))
                .setNegativeButton(android.R.string.cancel, new NoOpDialogClickListener(this)).show();
    }

    /** The content's title and info. */
    public void showContentInfo(HtmlPage page) {
        new AlertDialog.Builder(this).setTitle(page.title).setMessage(page.info)
                .setPositiveButton(android.R.string.ok, new DismissDialogListener(this)).show();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // With no helper, the default behaviour applies; with one, the helper updates the items
        // and true lets the menu show.
        if (menuHelper == null) return super.onPrepareOptionsMenu(menu);
        menuHelper.updateMenu(menu);
        return true;
    }

    /** Closes the bottom menu. */
    public void closeMenu() {
        // Goes through the static setter on the menu bar rather than a method of this activity.
        BaseMenuBar.setMenuShown(menuBar, false);
    }

    /** Any touch on the screen closes the popup. */
    public void handleScreenTouch() {
        // Only a visible popup is hidden, so touches at other times change nothing.
        if (popupView.getVisibility() == View.VISIBLE) popupView.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for all other request codes are ignored here.
        if (requestCode != 60234 && requestCode != 1) return; // 1: a web view's file chooser
        // The registered listener takes precedence. The reload callback runs only when no listener
        // is set, and with neither set nothing happens.
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, resultCode, data);
        } else if (reloadCallback != null) {
            reloadCallback.onAction();
        }
    }

    public static void setMoving(BaseActivity activity, boolean moving) {
        // This only stores the flag; nothing in this class reads it.
        activity.moving = moving;
    }

    public static void moveBy(BaseActivity activity, int distance) {
        // Adds to the current offset, so repeated calls add up. For example, at 1080 a move of
        // -135 leaves 945.
        activity.touchView.setTranslationX(activity.touchView.getTranslationX() + distance);
    }
}
