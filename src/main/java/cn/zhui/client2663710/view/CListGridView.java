/*
 * Shows a category list beside a two-column grid, both filled from one server list request. setup
 * creates the dialog, the category adapter and two grid adapters, then reload runs loadRunnable on
 * a new thread for page 1. load fetches on the worker thread and posts the result to show on the
 * main looper. show replaces the categories, adds pictures and entries, and then picks which
 * adapter the grid uses. The loading flag decides whether pictures and entries are cleared before
 * the new ones are added.
 */
package cn.zhui.client2663710.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.GalleryImage;
import unnamed.GridImageAdapter;
import unnamed.GridProductAdapter;
import unnamed.LoadingDialog;
import unnamed.PoiItem;
import unnamed.PoiListResult;
import unnamed.SelectableListAdapter;

/**
 * A grid list: the list's categories at the side (the selected one highlighted; a tap selects one
 * and reloads) and a grid of square cells: pictures (a tap lists what the picture names, from
 * page 1) or entries (a tap opens the entry).
 */
public class CListGridView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Replaced whole on each successful load; selectedIndex indexes into it.
     */
    private final ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
    /**
     * Both the pictures and the entries build up across loads and reach the grid adapters through
     * the static getters.
     */
    private final ArrayList<GalleryImage> galleryImages = new ArrayList<GalleryImage>();
    private final ArrayList<PoiItem> poiItems = new ArrayList<PoiItem>();
    private final ListView categoryList;
    private final GridView grid;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable reused for every load; each use starts a new Thread.
     */
    private final Runnable loadRunnable = this::load;
    private SelectableListAdapter listAdapter;
    private GridProductAdapter productAdapter;
    private GridImageAdapter imageAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Taken from categories.indexOf, so it is -1 when the chosen item is not in the list.
     */
    private int selectedIndex;
    private int pageIndex = 1;
    /** The next load lists from page 1 (its cells replace the grid's). */
    private boolean loading;

    public CListGridView(Context context) {
        super(context);
        categoryList = new ListView(context);
        categoryList.setId(R.id.clist_categories);
        grid = new GridView(context);
        grid.setId(R.id.clist_items);
        grid.setNumColumns(2);
        // The category column is a fixed 100 dp wide; the grid's 0 width with weight 1 fills the
        // rest of the row.
        addView(categoryList, new LayoutParams(DensityUtil.dipToPx(context, 100), LayoutParams.MATCH_PARENT));
        addView(grid, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /** Lists the first category. */
    public void setup(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        loadingDialog = LoadingDialog.create(activity);
        listAdapter = new SelectableListAdapter(this, categories);
        categoryList.setAdapter(listAdapter);
        productAdapter = new GridProductAdapter(this, activity);
        imageAdapter = new GridImageAdapter(this, activity);
        // Must come after LoadingDialog.create, since reload shows the dialog.
        reload(this);
    }

    /**
     * Runs on the worker thread. A failed request is logged and becomes a null result, so show
     * still dismisses the dialog.
     */
    private void load() {
        PoiListResult result = null;
        try {
            result = ApiClient.loadCList(activity, actionItem, pageIndex);
        } catch (Exception e) {
            unnamed.Utils.log("CListGridView", e.toString());
        }
        final PoiListResult loaded = result;
        handler.post(() -> show(loaded));
    }

    private void show(PoiListResult result) {
        loadingDialog.dismiss();
        // On failure every list keeps its contents and the grid keeps its adapter.
        if (result == null || !result.status.success) {
            ActionDispatcher.showFailure(activity, result == null ? null : result.status);
            return;
        }
        if (loading) {
            galleryImages.clear();
            poiItems.clear();
        }
        // Cleared only after a success, so a reload that fails still clears the grid on the next
        // success.
        loading = false;
        categories.clear();
        categories.addAll(result.categories);
        galleryImages.addAll(result.images);
        poiItems.addAll(result.items);
        listAdapter.notifyDataSetChanged();
        // The adapter is chosen again after every load. For example, a response with pictures and
        // no entries, after a reload, leaves poiItems empty and picks productAdapter. Any entry,
        // including one kept from an earlier load, picks imageAdapter.
        grid.setAdapter(poiItems.isEmpty() ? productAdapter : imageAdapter);
    }

    public static Context getActivity(CListGridView v) {
        return v.activity;
    }

    public static int getSelectedIndex(CListGridView v) {
        return v.selectedIndex;
    }

    /** The category to list: its param becomes the list's. */
    public static void selectAction(CListGridView v, ActionItem item) {
        // indexOf compares with equals and gives -1 for an absent item.
        v.selectedIndex = v.categories.indexOf(item);
        // Changes the shared actionItem in place, so the next load lists this category. It starts
        // no load by itself.
        v.actionItem.actionParam = item.actionParam;
    }

    /** Lists page 1 of the current param again. */
    public static void reload(CListGridView v) {
        v.pageIndex = 1;
        // Set before the thread starts, so show sees it when the response arrives.
        v.loading = true;
        v.loadingDialog.show();
        new Thread(v.loadRunnable).start();
    }

    public static void setPageIndex(CListGridView v, int page) {
        v.pageIndex = page;
    }

    public static ActionItem getActionItem(CListGridView v) {
        return v.actionItem;
    }

    public static void setLoading(CListGridView v, boolean loading) {
        v.loading = loading;
    }

    public static LoadingDialog getLoadingDialog(CListGridView v) {
        return v.loadingDialog;
    }

    public static Runnable getLoadRunnable(CListGridView v) {
        return v.loadRunnable;
    }

    /**
     * Square cells of 100 dp a side.
     */
    public static int getCellSize(CListGridView v) {
        return DensityUtil.dipToPx(v.getContext(), 100);
    }

    public static ArrayList<GalleryImage> getGalleryImages(CListGridView v) {
        return v.galleryImages;
    }

    public static ArrayList<PoiItem> getPoiItems(CListGridView v) {
        return v.poiItems;
    }
}
