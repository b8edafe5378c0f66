/*
 * Shows a list's entries in a two-column grid, fetched one page at a time. setup registers a
 * refresh callback and a load-more callback on the activity, then starts the first load. loadTask
 * runs load on a worker thread, and the main-looper handler hands the result to show. show records
 * currentPage and pageCount, appends the entries (or replaces them when reloading) and fires the
 * refresh callback. The adapter holds its own copy of the entries, set through setItems, so the
 * grid changes only when that copy is replaced.
 */
package cn.zhui.client2663710.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.GridLoadMoreCallback;
import unnamed.GridRefreshCallback;
import unnamed.GridScrollListener;
import unnamed.LoadingDialog;
import unnamed.PoiItem;
import unnamed.PoiListResult;
import unnamed.RefreshCallback;

/**
 * An image-text grid: the entries of a list, picture over title, a page at a time. The next page
 * loads when the last entry shows (until the last page) or when a screen opened for a result
 * returns; after each page the refresh hook puts the entries into the grid.
 */
public class CListGridImgTxtView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Every entry loaded so far: cleared on a reload, otherwise each page is appended.
     */
    private final ArrayList<PoiItem> items = new ArrayList<PoiItem>();
    /**
     * Created at field initialisation so the constructor can attach it to the grid before setup
     * runs.
     */
    private final ImgTxtAdapter adapter = new ImgTxtAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loadTask = this::load;
    private RefreshCallback refreshCallback;
    private LoadingDialog loadingDialog;
    /**
     * -1 means no position has been recorded yet; the scroll listener reads and writes it through
     * the static accessors.
     */
    private int lastFirstVisible = -1;
    /**
     * The page the next load requests. It starts at 1 and is later set by nextPage.
     */
    private int pageIndex = 1;
    /**
     * Both currentPage and pageCount come from the last successful response and are 0 before it.
     * loadMore's check then reads 0 >= 0 and returns until the first page arrives.
     */
    private int currentPage;
    private int pageCount;
    /**
     * Volatile because load sets it on the worker thread while loadMore and isLoading read it on
     * the main thread.
     */
    private volatile boolean loading;
    private boolean reloading;

    public CListGridImgTxtView(Context context) {
        super(context);
        GridView grid = new GridView(context);
        grid.setId(R.id.clist_items);
        grid.setNumColumns(2);
        grid.setAdapter(adapter);
        grid.setOnScrollListener(new GridScrollListener(this));
        addView(grid);
    }

    /** Loads the first page. */
    public void setup(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        loadingDialog = LoadingDialog.create(activity);
        // Kept in a field because show fires it after every page.
        refreshCallback = new GridRefreshCallback(this);
        activity.setRefreshCallback(refreshCallback);
        activity.setReloadCallback(new GridLoadMoreCallback(this));
        // The first page replaces whatever is in items.
        reloading = true;
        loadingDialog.show();
        new Thread(loadTask).start();
    }

    private void load() {
        // Set here, at the start of the worker's run, and cleared by show on the main thread.
        loading = true;
        PoiListResult result = null;
        try {
            result = ApiClient.loadCList(activity, actionItem, pageIndex);
        } catch (Exception e) {
            unnamed.Utils.log("CListGridImgTxtView", e.toString());
        }
        final PoiListResult loaded = result;
        handler.post(() -> show(loaded));
    }

    /**
     * Runs on the main thread through the handler.
     */
    private void show(PoiListResult result) {
        loadingDialog.dismiss();
        loading = false;
        // On failure, items, currentPage and pageCount stay unchanged, so the next loadMore asks
        // for the same page again.
        if (result == null || !result.status.success) {
            ActionDispatcher.showFailure(activity, result == null ? null : result.status);
            return;
        }
        if (reloading) items.clear();
        reloading = false;
        // Example: currentPage 2 and pageCount 5 make the next loadMore request page 3; once
        // currentPage reaches 5, loadMore returns without loading.
        currentPage = result.currentPage;
        pageCount = result.pageCount;
        items.addAll(result.items);
        // The grid only sees the new entries through this callback; items alone does not reach the
        // adapter.
        refreshCallback.onAction();
    }

    /** Loads the next page, unless one is loading or this is the last. */
    public static void loadMore(CListGridImgTxtView v) {
        // reloading is set to false so the new page is appended rather than replacing the entries.
        if (v.loading || v.currentPage >= v.pageCount) return;
        v.reloading = false;
        nextPage(v);
        v.loadingDialog.show();
        new Thread(v.loadTask).start();
    }

    public static int getLastFirstVisible(CListGridImgTxtView v) {
        return v.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridImgTxtView v, int position) {
        v.lastFirstVisible = position;
    }

    public static int getCurrentPage(CListGridImgTxtView v) {
        return v.currentPage;
    }

    public static int getPageCount(CListGridImgTxtView v) {
        return v.pageCount;
    }

    public static boolean isLoading(CListGridImgTxtView v) {
        return v.loading;
    }

    public static void setReloading(CListGridImgTxtView v, boolean reloading) {
        v.reloading = reloading;
    }

    /** The next load asks for the page after the current one. */
    public static void nextPage(CListGridImgTxtView v) {
        // Derived from currentPage rather than incremented, so repeated calls before a response
        // all ask for the same page.
        v.pageIndex = v.currentPage + 1;
    }

    public static LoadingDialog getLoadingDialog(CListGridImgTxtView v) {
        return v.loadingDialog;
    }

    public static Runnable getLoadTask(CListGridImgTxtView v) {
        return v.loadTask;
    }

    public static ImgTxtAdapter getAdapter(CListGridImgTxtView v) {
        return v.adapter;
    }

    public static ArrayList<PoiItem> getItems(CListGridImgTxtView v) {
        return v.items;
    }

    /** The grid's cells: the entries it was last given, each its picture over its title. */
    public class ImgTxtAdapter extends BaseAdapter {
        private ArrayList<PoiItem> shown = new ArrayList<PoiItem>();

        public void setItems(ArrayList<PoiItem> list) {
            // Copies the list, so later additions to items leave the grid unchanged until setItems
            // is called again.
            shown = new ArrayList<PoiItem>(list);
            notifyDataSetChanged();
        }

        public int getCount() {
            return shown.size();
        }

        public Object getItem(int position) {
            return shown.get(position);
        }

        public long getItemId(int position) {
            // An entry's position is its id.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Each picture is a 100 dp square; the cell adds 30 dp below it for the title.
            int size = DensityUtil.dipToPx(getContext(), 100);
            LinearLayout cell = (LinearLayout) convertView;
            // A recycled cell is reused as it is. Child 0 must be the ImageView and child 1 the
            // TextView, because the code below reads them by index.
            if (cell == null) {
                cell = new LinearLayout(getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size + DensityUtil.dipToPx(getContext(), 30)));
                cell.addView(new ImageView(getContext()), new LinearLayout.LayoutParams(size, size));
                cell.addView(new TextView(getContext()));
            }
            PoiItem item = shown.get(position);
            // Requests the image URL at the cell's pixel size and loads it into the cell's
            // ImageView.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, size, size), (ImageView) cell.getChildAt(0),
                    activity.defaultImage, size, size, null, 0);
            ((TextView) cell.getChildAt(1)).setText(item.title);
            return cell;
        }
    }
}
