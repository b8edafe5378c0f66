/*
 * Shows a category list above a horizontal gallery, both filled from one server list request.
 * setup must run before anything else: it creates the loading dialog and both adapters, then calls
 * reload, which shows the dialog and runs loadTask on a new thread. load fetches the page for
 * actionItem off the main thread and posts the result to show on the main-looper handler. show
 * dismisses the dialog and then either reports the failure or replaces the categories and adds the
 * pictures. The reloading flag decides whether the pictures are cleared first, so a reload
 * replaces them while other loads append to them.
 */
package cn.zhui.client2663710.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.GalleryCategoryAdapter;
import unnamed.GalleryAdapter;
import unnamed.GalleryImage;
import unnamed.LoadingDialog;
import unnamed.PoiListResult;

/**
 * A gallery list: the list's categories above (the selected one highlighted; a tap selects one and
 * reloads) and a gallery of the pictures of the current category or picture (a tap on a picture
 * lists what it names, from page 1).
 */
public class CListGalleryView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Replaced whole on each successful load; selectedIndex indexes into this list.
     */
    private final ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
    /**
     * Pictures loaded so far, handed to the adapter through getGalleryItems; they build up across
     * loads until a reload clears them.
     */
    private final ArrayList<GalleryImage> galleryItems = new ArrayList<GalleryImage>();
    private final ListView categoryList;
    private final Gallery gallery;
    /**
     * Bound to the main looper so show touches views and adapters on the UI thread, although load
     * runs on a worker thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable reused for every load; each use starts a fresh Thread.
     */
    private final Runnable loadTask = this::load;
    private GalleryCategoryAdapter listAdapter;
    private GalleryAdapter galleryAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Set from categories.indexOf, so it is -1 when the chosen item is not in the current list.
     */
    private int selectedIndex;
    private int pageIndex = 1;
    private boolean reloading;

    public CListGalleryView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        categoryList = new ListView(context);
        categoryList.setId(R.id.clist_categories);
        gallery = new Gallery(context);
        gallery.setId(R.id.clist_items);
        // A height of 0 with weight 1 lets the category list take whatever height the wrap-content
        // gallery leaves.
        addView(categoryList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Lists the first category. */
    public void setup(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        loadingDialog = LoadingDialog.create(activity);
        listAdapter = new GalleryCategoryAdapter(this, categories);
        categoryList.setAdapter(listAdapter);
        galleryAdapter = new GalleryAdapter(this, activity);
        gallery.setAdapter(galleryAdapter);
        // Must follow LoadingDialog.create, because reload shows the dialog.
        reload(this);
    }

    /**
     * Runs on the worker thread. An exception is logged and becomes a null result, so show still
     * runs and the dialog is always dismissed.
     */
    private void load() {
        PoiListResult result = null;
        try {
            result = ApiClient.loadCList(activity, actionItem, pageIndex);
        } catch (Exception e) {
            unnamed.Utils.log("CListGalleryView", e.toString());
        }
        final PoiListResult loaded = result;
        handler.post(() -> show(loaded));
    }

    private void show(PoiListResult result) {
        loadingDialog.dismiss();
        // A null result (the request threw) passes a null status to showFailure. Both lists are
        // left as they were, so the previous content stays on screen.
        if (result == null || !result.status.success) {
            ActionDispatcher.showFailure(activity, result == null ? null : result.status);
            return;
        }
        // reloading is cleared only after a success, so after a failed reload the next successful
        // load still clears the old pictures.
        if (reloading) galleryItems.clear();
        reloading = false;
        categories.clear();
        categories.addAll(result.categories);
        galleryItems.addAll(result.images);
        listAdapter.notifyDataSetChanged();
        galleryAdapter.notifyDataSetChanged();
    }

    public static Context getActivity(CListGalleryView v) {
        return v.activity;
    }

    public static ArrayList<GalleryImage> getGalleryItems(CListGalleryView v) {
        return v.galleryItems;
    }

    /**
     * The gallery's picture size is a fixed 120 by 90 dp, a 4:3 shape.
     */
    public static int getImageWidth(CListGalleryView v) {
        return DensityUtil.dipToPx(v.getContext(), 120);
    }

    public static int getImageHeight(CListGalleryView v) {
        return DensityUtil.dipToPx(v.getContext(), 90);
    }

    public static void setPageIndex(CListGalleryView v, int page) {
        v.pageIndex = page;
    }

    public static ActionItem getActionItem(CListGalleryView v) {
        return v.actionItem;
    }

    public static void setReloading(CListGalleryView v, boolean reloading) {
        v.reloading = reloading;
    }

    public static void setLoadingDialog(CListGalleryView v, LoadingDialog dialog) {
        v.loadingDialog = dialog;
    }

    public static LoadingDialog getLoadingDialog(CListGalleryView v) {
        return v.loadingDialog;
    }

    public static Runnable getLoadTask(CListGalleryView v) {
        return v.loadTask;
    }

    public static int getSelectedIndex(CListGalleryView v) {
        return v.selectedIndex;
    }

    /** The category to list: its param becomes the list's. */
    public static void setSelectedItem(CListGalleryView v, ActionItem item) {
        // indexOf compares with equals and gives -1 when the item is absent.
        v.selectedIndex = v.categories.indexOf(item);
        // Changes the shared actionItem in place, so the next load asks for this category. It does
        // not start a load by itself.
        v.actionItem.actionParam = item.actionParam;
    }

    /** Lists page 1 of the current param again. */
    public static void reload(CListGalleryView v) {
        // reloading is set before the thread starts, so show sees it when the response arrives.
        v.pageIndex = 1;
        v.reloading = true;
        v.loadingDialog.show();
        new Thread(v.loadTask).start();
    }
}
