/*
 * Lists a shop's goods two per row in an XListView, with a search field and a CategoryPanel placed
 * below the search bar. The constructor wires the click, touch and load-more callbacks. setup must
 * follow: dispatchTouchEvent skips its handler while activity is null, and setup posts
 * ShopHomeInitRunnable to the UI thread. The listing state (category id, tag, keyword, page
 * counters, the accumulated allItems and their rows) is shared with the listener and loader
 * classes through static accessors. search shows the loading dialog and starts a ShopSearchLoader
 * on a new thread. loadGoods restarts at page zero, loadMore moves to the next page with the
 * stored terms, and refresh restores the index result.
 */
package cn.zhui.client2663710.view;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.XListView;
import unnamed.ActionItem;
import unnamed.CategoryGroup;
import unnamed.CategoryPanel;
import unnamed.GoodsItem;
import unnamed.LoadingDialog;
import unnamed.SearchResultAdapter;
import unnamed.ShopHomeDelayedKeyboardShower;
import unnamed.ShopHomeDialogCloser;
import unnamed.ShopHomeInitRunnable;
import unnamed.ShopHomeKeyboardToggler;
import unnamed.ShopHomeLayoutApplier;
import unnamed.ShopHomeButtonLayoutApplier;
import unnamed.ShopHomeRefresher;
import unnamed.ShopHomeResult;
import unnamed.ShopHomeSearchSubmitListener;
import unnamed.ShopHomeTouchCollapser;
import unnamed.ShopHomeTouchEventHandler;
import unnamed.ShopHomeTouchListener;
import unnamed.ShopSearchLoader;

/**
 * The shop's home: its goods (the index, then a category's or a search's, a page at a time), the
 * search field that widens while it is edited, and the category panel that slides in from the side.
 */
public class WeShopShopHomeView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private ShopHomeResult index;
    private LoadingDialog loadingDialog;
    /**
     * Main-looper handler; setup posts the init runnable and each refresh through it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Constructed with true, so its thread is a daemon and does not keep the process alive. It
     * runs the delayed keyboard tasks from expandSearch.
     */
    private final Timer timer = new Timer(true);
    private final EditText searchEdit;
    private final XListView itemListView;
    private final CategoryPanel categoryPanel;
    /**
     * Built during field initialization, before the constructor body runs, holding a reference to
     * this view.
     */
    private final ShopHomeTouchEventHandler touchHandler = new ShopHomeTouchEventHandler(this);
    private String keyword = "";
    private String category = "";
    private long categoryId;
    private String searchTag = "";
    private String searchKeyword = "";
    /**
     * Decides whether search clears allItems and sets reload. loadGoods sets it true and loadMore
     * sets it false.
     */
    private boolean newSearch;
    private boolean searchEditing;
    /**
     * Marked volatile, so a write made on one thread, such as the loader thread started by search,
     * is seen by others without locking.
     */
    private volatile boolean reload;
    /**
     * refresh sets it from the index's paging, loadGoods resets it to 0 and loadMore raises it by
     * one.
     */
    private volatile int currentPage;
    private volatile int pageCount;
    /**
     * Final and refilled in place, so a list obtained through getAllItems stays the live one
     * across refreshes and new searches.
     */
    private final ArrayList<GoodsItem> allItems = new ArrayList<GoodsItem>();
    /**
     * Replaced wholesale: refresh assigns the output of buildRows, and setRows lets the listener
     * and loader classes swap in others.
     */
    private ArrayList<GoodsItem[]> rows = new ArrayList<GoodsItem[]>();
    private SearchResultAdapter searchAdapter;

    public WeShopShopHomeView(Context context) {
        super(context);
        inflate(context, R.layout.shop_home, this);
        // holds the focus while the search field is folded
        setFocusableInTouchMode(true);
        searchEdit = (EditText) findViewById(R.id.shop_search_edit);
        itemListView = (XListView) findViewById(R.id.shop_item_list);
        categoryPanel = new CategoryPanel(this, context);
        // The panel is as wide as its content, as tall as this layout, and sits under the search
        // bar.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(BELOW, R.id.shop_search_bar);
        addView(categoryPanel, params);
        searchEdit.setOnEditorActionListener(new ShopHomeSearchSubmitListener(this));
        // widened() runs when the tap arrives, before expandSearch checks searchEditing. The width
        // change is therefore made to the params even when the tap is then ignored.
        searchEdit.setOnClickListener(v -> expandSearch(new ShopHomeLayoutApplier(this, widened()), new ShopHomeKeyboardToggler(this)));
        findViewById(R.id.shop_search_button).setOnClickListener(v -> {
            // While editing, the button submits by calling the submit listener directly with
            // IME_ACTION_SEARCH and a null event, the same path as the keyboard's search key.
            if (searchEditing) new ShopHomeSearchSubmitListener(this).onEditorAction(searchEdit, EditorInfo.IME_ACTION_SEARCH, null);
            else expandSearch(new ShopHomeButtonLayoutApplier(this, widened()), new ShopHomeDelayedKeyboardShower(this));
        });
        findViewById(R.id.shop_category_button).setOnClickListener(v -> categoryPanel.show());
        findViewById(R.id.shop_search_bar).setOnTouchListener(new ShopHomeTouchCollapser(this));
        itemListView.setOnTouchListener(new ShopHomeTouchListener(this));
        // The list footer's load-more request lands in loadMore.
        itemListView.setLoadMoreCallback(this::loadMore);
    }

    public void setup(BaseActivity activity, ActionItem item, ShopHomeResult result) {
        this.activity = activity;
        this.actionItem = item;
        this.index = result;
        loadingDialog = LoadingDialog.create(activity);
        // Whenever the dialog is dismissed, the footer's loading state is stopped, so it does not
        // keep showing progress after a load ends.
        loadingDialog.setOnDismissListener(d -> itemListView.stopLoadMore());
        activity.setTitleText(result.title);
        // The refresh is posted to the UI handler, so it runs on the main thread even if the
        // activity calls back from elsewhere.
        activity.setRefreshCallback(() -> uiHandler.post(new ShopHomeRefresher(this)));
        categoryPanel.bindGroups(activity, result.groups);
        // Puts focus on this layout, which the constructor made focusable in touch mode.
        requestFocus();
        // Posted rather than called, so the init runs on a later pass of the main loop, after
        // setup has returned.
        uiHandler.post(new ShopHomeInitRunnable(this));
    }

    /** Every touch on the shop home closes the menu and folds a blank search field. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The guard keeps touches from reaching the handler before setup. The event still goes on
        // to super, so child views receive it either way.
        if (activity != null) touchHandler.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Changes the search field's own LayoutParams object to full width and returns it for the
     * layout applier to use.
     */
    private LayoutParams widened() {
        LayoutParams params = (LayoutParams) searchEdit.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        return params;
    }

    /** Widens the search field, focuses it and, a moment later, brings up the keyboard. */
    private void expandSearch(Runnable widen, TimerTask keyboard) {
        // Ignores repeated taps while the field is already open, so no extra keyboard task is
        // scheduled.
        if (searchEditing) return;
        searchEditing = true;
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        // Posted, so the width change is applied after the current touch handling finishes.
        post(widen);
        // The keyboard task runs 200 ms later on the timer's thread, not on the UI thread.
        timer.schedule(keyboard, 200);
    }

    /** Loads a page of the goods of category cid whose titles hold kw; a new search starts afresh. */
    public void search(long cid, String tag, String kw) {
        categoryId = cid;
        searchTag = tag;
        searchKeyword = kw;
        // Only a new search drops the items already gathered. A next-page call keeps them.
        if (newSearch) {
            allItems.clear();
            reload = true;
        }
        // Shown before the loader thread starts. Its dismissal is what stops the footer's loading
        // state.
        loadingDialog.show();
        new Thread(new ShopSearchLoader(this, cid, tag, kw)).start();
    }

    /** The goods of the category of that name, from its first page. */
    public void loadGoods(String categoryName, String tag, String kw) {
        // The loop has no break, so with duplicate names the last group wins. If no name matches,
        // categoryId keeps its previous value; for example, after browsing id 7, an unknown name
        // searches id 7 again.
        for (CategoryGroup group : index.groups) {
            if (group.name.equals(categoryName)) categoryId = group.id;
        }
        newSearch = true;
        currentPage = 0;
        search(categoryId, tag, kw);
    }

    /** The next page of the listing shown (the list's footer asks for it). */
    private void loadMore() {
        // The page is raised before the request. For example, from page 1 the next search runs
        // with currentPage 2, and the earlier items are kept.
        newSearch = false;
        currentPage++;
        search(categoryId, searchTag, searchKeyword);
    }

    /** Shows the shop's index again: all its goods from the first page. */
    public static void refresh(WeShopShopHomeView view) {
        // Clears every filter, so a following loadMore pages through the unfiltered index.
        view.category = "";
        view.categoryId = 0;
        view.searchTag = "";
        view.searchKeyword = "";
        view.allItems.clear();
        // Refilled from the index result that setup stored, not fetched again.
        view.allItems.addAll(view.index.items);
        view.currentPage = view.index.paging.currentPage;
        view.pageCount = view.index.paging.pageCount;
        // With the index on page 1 of 1 this is true and the footer offers nothing more. On page 1
        // of 3 it is false.
        view.itemListView.noMoreData = view.currentPage >= view.pageCount;
        view.itemListView.stopLoadMore();
        view.rows = buildRows(view, view.allItems);
        // A new adapter is set each time instead of notifying the old one, and it is kept for
        // getSearchAdapter.
        view.searchAdapter = new SearchResultAdapter(view, view.activity, view.rows);
        view.itemListView.setAdapter(view.searchAdapter);
    }

    /** The goods two to a row. */
    public static ArrayList<GoodsItem[]> buildRows(WeShopShopHomeView view, java.util.List<GoodsItem> items) {
        ArrayList<GoodsItem[]> rows = new ArrayList<GoodsItem[]>();
        // Steps by two. Five items give the rows [0,1], [2,3] and [4], the last row holding one
        // item. An empty list gives no rows.
        for (int i = 0; i < items.size(); i += 2) {
            rows.add(i + 1 < items.size() ? new GoodsItem[] {items.get(i), items.get(i + 1)} : new GoodsItem[] {items.get(i)});
        }
        return rows;
    }

    public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.tip).setMessage(message)
                .setPositiveButton(android.R.string.ok, new ShopHomeDialogCloser(view)).show();
    }

    public static BaseActivity getActivity(WeShopShopHomeView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopShopHomeView view) {
        return view.actionItem;
    }

    public static EditText getSearchEdit(WeShopShopHomeView view) {
        return view.searchEdit;
    }

    public static void setKeyword(WeShopShopHomeView view, String keyword) {
        view.keyword = keyword;
    }

    public static String getKeyword(WeShopShopHomeView view) {
        return view.keyword;
    }

    public static void setNewSearch(WeShopShopHomeView view, boolean newSearch) {
        view.newSearch = newSearch;
    }

    public static boolean isNewSearch(WeShopShopHomeView view) {
        return view.newSearch;
    }

    public static void setSearchEditing(WeShopShopHomeView view, boolean editing) {
        view.searchEditing = editing;
    }

    public static long getCategoryId(WeShopShopHomeView view) {
        return view.categoryId;
    }

    public static void setCategory(WeShopShopHomeView view, String category) {
        view.category = category;
    }

    public static String getCategory(WeShopShopHomeView view) {
        return view.category;
    }

    public static CategoryPanel getCategoryPanel(WeShopShopHomeView view) {
        return view.categoryPanel;
    }

    public static int getCurrentPage(WeShopShopHomeView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopShopHomeView view, int page) {
        view.currentPage = page;
    }

    public static int getPageCount(WeShopShopHomeView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopShopHomeView view, int count) {
        view.pageCount = count;
    }

    public static ArrayList<GoodsItem> getAllItems(WeShopShopHomeView view) {
        return view.allItems;
    }

    /**
     * search sets it true when a new search starts. Only setReload clears it.
     */
    public static boolean isReload(WeShopShopHomeView view) {
        return view.reload;
    }

    public static void setReload(WeShopShopHomeView view, boolean reload) {
        view.reload = reload;
    }

    public static ArrayList<GoodsItem[]> getRows(WeShopShopHomeView view) {
        return view.rows;
    }

    public static void setRows(WeShopShopHomeView view, ArrayList<GoodsItem[]> rows) {
        view.rows = rows;
    }

    public static XListView getItemListView(WeShopShopHomeView view) {
        return view.itemListView;
    }

    public static Handler getUiHandler(WeShopShopHomeView view) {
        return view.uiHandler;
    }

    public static LoadingDialog getLoadingDialog(WeShopShopHomeView view) {
        return view.loadingDialog;
    }

    public static SearchResultAdapter getSearchAdapter(WeShopShopHomeView view) {
        return view.searchAdapter;
    }

    public static void setSearchAdapter(WeShopShopHomeView view, SearchResultAdapter adapter) {
        view.searchAdapter = adapter;
    }
}
