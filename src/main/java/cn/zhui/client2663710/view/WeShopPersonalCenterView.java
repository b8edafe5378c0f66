package cn.zhui.client2663710.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.PullDownLayout;
import cn.zhui.client2663710.component.XListView;
import unnamed.ActionItem;
import unnamed.PersonalCenterResultListener;
import unnamed.ApiResult;
import unnamed.ItemAdapter;
import unnamed.ItemPair;
import unnamed.LikeInfo;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.PageLoadRunnable;
import unnamed.PairItemAdapter;
import unnamed.PersonalCenterCountTask;
import unnamed.PersonalCenterHideLoadingTask;
import unnamed.PersonalCenterInitTask;
import unnamed.PersonalCenterLoadFavoriteTask;
import unnamed.PersonalCenterLoadListTask;
import unnamed.PersonalCenterLoader;
import unnamed.PersonalCenterRefreshTask;
import unnamed.ProductInfo;
import unnamed.PullDownTouchListener;
import unnamed.RefreshRunnable;

/**
 * A user's homepage (action 200009): how many like its owner, with a button to like or no longer
 * like them, and four tabs over one list, 20 rows a page with "load more": the newest products
 * (the homepage answer, two to a row), the products by group (kid=2), favourites (kid=3) and the
 * center list (kid=4). Pulled down past 100 px it reloads the tab; when an action opened from a row
 * returns (request 60234), the likes are read again.
 */
public class WeShopPersonalCenterView extends LinearLayout {
    private static final int[] TABS = {R.id.pc_tab1, R.id.pc_tab2, R.id.pc_tab3, R.id.pc_tab4};
    private BaseActivity activity;
    private ActionItem actionItem;
    private ApiResult centerInfo;
    private ListResult listResult;
    private LoadingDialog loadingDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int kid = 1;
    private int pageIndex;
    private int pageCount;
    private ArrayList items = new ArrayList();
    private ArrayList gridPairs = new ArrayList();
    private PairItemAdapter gridAdapter;
    private ItemAdapter listAdapter;
    private boolean refreshing;
    private boolean pendingReload;
    private LikeInfo likeInfo;
    private final PullDownLayout scrollView;
    private final View header;
    private final View indicator;
    private final View loadingView;
    private final View emptyView;
    private final View heart;
    private final XListView listView;
    private final TextView likeButton;
    private final TextView likeCountText;
    private final Animation likeAnimation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);

    public WeShopPersonalCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.center_homepage, this, true);
        scrollView = (PullDownLayout) findViewById(R.id.pc_scroll);
        header = findViewById(R.id.pc_header);
        indicator = findViewById(R.id.pc_indicator);
        loadingView = findViewById(R.id.pc_loading);
        emptyView = findViewById(R.id.pc_empty);
        heart = findViewById(R.id.pc_heart);
        listView = (XListView) findViewById(R.id.pc_list);
        likeButton = (TextView) findViewById(R.id.pc_like_button);
        likeCountText = (TextView) findViewById(R.id.pc_like_count);
        likeAnimation.setDuration(300);
    }

    /** Shows the homepage that the action opened: its likes and page 1 of its newest products. */
    public void bindHomepage(BaseActivity activity, ActionItem action, ApiResult result) {
        this.activity = activity;
        actionItem = action;
        centerInfo = result;
        listResult = result;
        loadingDialog = LoadingDialog.create(activity);
        if (result.title.length() > 0) activity.setTitleText(result.title);
        activity.setActivityResultListener(new PersonalCenterResultListener(this));
        likeInfo = result.likeInfo;
        likeButton.setText(likeInfo.liked ? activity.getString(R.string.personalcenter_like_del)
                : activity.getString(R.string.personalcenter_like) + "TA");
        likeCountText.setText(activity.getString(R.string.personalcenter_like_count) + " " + likeInfo.likeCount);
        likeButton.setOnClickListener(v -> new Thread(likeInfo.liked ? new RefreshRunnable(this) : new PersonalCenterCountTask(this)).start());
        pageIndex = result.paging.currentPage;
        pageCount = result.paging.pageCount;
        listView.noMoreData = pageIndex == pageCount;
        listView.stopLoadMore();
        items = result.items;
        gridPairs = toPairs(this, items);
        gridAdapter = new PairItemAdapter(this, activity, gridPairs);
        listView.setAdapter(gridAdapter);
        listView.setVisibility(items.size() > 0 ? VISIBLE : GONE);
        emptyView.setVisibility(items.size() > 0 ? GONE : VISIBLE);
        listView.setLoadMoreCallback(() -> {
            pageIndex++;
            load();
        });
        scrollView.scrollTarget = listView;
        scrollView.setOnTouchListener(new PullDownTouchListener(this));
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i + 1;
            findViewById(TABS[i]).setOnClickListener(v -> selectTab(tab));
        }
        markTab();
    }

    private void markTab() {
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setBackgroundColor(getResources().getColor(i + 1 == kid ? R.color.tab_selected : R.color.tab_normal));
        }
    }

    /** Shows page 1 of a tab: 1 the newest products, else the list of that kid. */
    private void selectTab(int tab) {
        kid = tab;
        markTab();
        items = new ArrayList();
        // the newest products go back into the product adapter, which a refresh keeps
        refreshing = kid == 1;
        if (kid == 1) listView.setAdapter(gridAdapter);
        loadingDialog.show();
        handler.post(new PersonalCenterInitTask(this));
    }

    /** Loads page pageIndex of the tab, then hides what shows the loading. */
    private void load() {
        final Runnable loader = kid == 2 ? new PersonalCenterLoader(this) : kid == 3 ? new PersonalCenterLoadFavoriteTask(this)
                : kid == 4 ? new PersonalCenterLoadListTask(this) : new PageLoadRunnable(this);
        new Thread(() -> {
            loader.run();
            handler.post(new PersonalCenterHideLoadingTask(this));
            handler.post(() -> {
                loadingDialog.dismiss();
                listView.stopLoadMore();
            });
        }).start();
    }

    /** Loads page 1 of the tab again. */
    public static void reload(WeShopPersonalCenterView v) {
        v.pageIndex = 1;
        v.load();
    }

    /** Released after a pull past 100 px: reloads the tab, keeping its rows until the new ones come. */
    public static void startRefresh(WeShopPersonalCenterView v) {
        v.indicator.setVisibility(GONE);
        v.loadingView.setVisibility(VISIBLE);
        v.refreshing = true;
        v.handler.post(new PersonalCenterRefreshTask(v));
    }

    /** The products two to a row; the last row's right is null for an odd count. */
    public static ArrayList toPairs(WeShopPersonalCenterView v, ArrayList products) {
        ArrayList pairs = new ArrayList();
        for (int i = 0; i < products.size(); i += 2) {
            ItemPair pair = new ItemPair(v);
            pair.left = (ProductInfo) products.get(i);
            pair.right = i + 1 < products.size() ? (ProductInfo) products.get(i + 1) : null;
            pairs.add(pair);
        }
        return pairs;
    }

    /** Moves the pull-down header by step pixels. */
    public static void moveHeader(WeShopPersonalCenterView v, int step) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.header.getLayoutParams();
        params.topMargin += step;
        v.header.setLayoutParams(params);
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView v) {
        return v.activity;
    }

    public static Handler getUiHandler(WeShopPersonalCenterView v) {
        return v.handler;
    }

    public static LoadingDialog getLoadingDialog(WeShopPersonalCenterView v) {
        return v.loadingDialog;
    }

    public static ActionItem getActionItem(WeShopPersonalCenterView v) {
        return v.actionItem;
    }

    /** The homepage answer, whose url names the owner for the tabs' lists. */
    public static ApiResult getCenterInfo(WeShopPersonalCenterView v) {
        return v.centerInfo;
    }

    public static int getPageIndex(WeShopPersonalCenterView v) {
        return v.pageIndex;
    }

    public static void setPageIndex(WeShopPersonalCenterView v, int page) {
        v.pageIndex = page;
    }

    public static int getPageCount(WeShopPersonalCenterView v) {
        return v.pageCount;
    }

    public static void setPageCount(WeShopPersonalCenterView v, int count) {
        v.pageCount = count;
    }

    public static XListView getListView(WeShopPersonalCenterView v) {
        return v.listView;
    }

    public static View getEmptyView(WeShopPersonalCenterView v) {
        return v.emptyView;
    }

    public static View getLoadingView(WeShopPersonalCenterView v) {
        return v.loadingView;
    }

    /** The rows of the tab's list (products, or feed rows). */
    public static ArrayList getItems(WeShopPersonalCenterView v) {
        return v.items;
    }

    public static void setItems(WeShopPersonalCenterView v, ArrayList items) {
        v.items = items;
    }

    public static ArrayList getGridPairs(WeShopPersonalCenterView v) {
        return v.gridPairs;
    }

    public static void setGridPairs(WeShopPersonalCenterView v, ArrayList pairs) {
        v.gridPairs = pairs;
    }

    public static PairItemAdapter getGridAdapter(WeShopPersonalCenterView v) {
        return v.gridAdapter;
    }

    public static void setGridAdapter(WeShopPersonalCenterView v, PairItemAdapter adapter) {
        v.gridAdapter = adapter;
    }

    public static ItemAdapter getListAdapter(WeShopPersonalCenterView v) {
        return v.listAdapter;
    }

    public static void setListAdapter(WeShopPersonalCenterView v, ItemAdapter adapter) {
        v.listAdapter = adapter;
    }

    /** The list page last shown. */
    public static void setListResult(WeShopPersonalCenterView v, ListResult result) {
        v.listResult = result;
    }

    public static boolean isRefreshing(WeShopPersonalCenterView v) {
        return v.refreshing;
    }

    public static void setRefreshing(WeShopPersonalCenterView v, boolean refreshing) {
        v.refreshing = refreshing;
    }

    /** Whether the likes are to be read again when an action opened from a row returns. */
    public static boolean isPendingReload(WeShopPersonalCenterView v) {
        return v.pendingReload;
    }

    public static void setPendingReload(WeShopPersonalCenterView v, boolean pending) {
        v.pendingReload = pending;
    }

    public static LikeInfo getLikeInfo(WeShopPersonalCenterView v) {
        return v.likeInfo;
    }

    public static void setLikeInfo(WeShopPersonalCenterView v, LikeInfo info) {
        v.likeInfo = info;
    }

    public static TextView getLikeButtonText(WeShopPersonalCenterView v) {
        return v.likeButton;
    }

    public static TextView getLikeCountText(WeShopPersonalCenterView v) {
        return v.likeCountText;
    }

    /** The animation of the heart (getHeart) when the likes read again show the owner liked. */
    public static Animation getLikeAnimation(WeShopPersonalCenterView v) {
        return v.likeAnimation;
    }

    public static View getHeart(WeShopPersonalCenterView v) {
        return v.heart;
    }

    public static PullDownLayout getScrollView(WeShopPersonalCenterView v) {
        return v.scrollView;
    }

    /** "Release to refresh", shown while pulled past 100 px. */
    public static View getReleaseIndicator(WeShopPersonalCenterView v) {
        return v.indicator;
    }

    /** The pull-down header, hidden above the view by a negative top margin. */
    public static View getHeader(WeShopPersonalCenterView v) {
        return v.header;
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(WeShopPersonalCenterView v) {
        return v.activity.getResources().getDisplayMetrics().widthPixels;
    }
}
