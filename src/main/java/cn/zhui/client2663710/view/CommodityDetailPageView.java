/*
 * Shows one commodity (picture, seller, text) from an HtmlPage. init stores the activity, item and
 * page, creates the loading dialog, registers refresh and reload callbacks and renders
 * `page.detail.content` through setUI. Reloading goes through startLoading, which shows the dialog
 * and runs CommodityDetailLoader on a new thread. The loader uses the static accessors to swap
 * `result`, flip `loading` and reach the handler and dialog. setUI posts its work to the main
 * looper, so callers on any thread can use it.
 */
package cn.zhui.client2663710.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionMenuData;
import unnamed.ApiClient;
import unnamed.CommodityDetailCallback;
import unnamed.CommodityDetailLoadCallback;
import unnamed.CommodityDetailLoader;
import unnamed.DensityUtil;
import unnamed.HtmlPage;
import unnamed.ListEntry;
import unnamed.LoadingDialog;
import unnamed.WeiboDetail;

/**
 * A commodity (view type 2): its picture, seller and description. Refresh shows the page's title
 * and info; a result for the page (reload) loads it again (CommodityDetailLoader).
 */
public class CommodityDetailPageView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * The posted runnable in setUI reads the title from this field when it runs, not from the
     * content argument, so the title comes from whichever page was set last.
     */
    private HtmlPage result;
    /**
     * Volatile because it is read and written through isLoading and setLoading from the loader
     * thread as well as the UI thread.
     */
    private volatile boolean loading;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoadingDialog loadingDialog;
    private final CommodityDetailLoader loader = new CommodityDetailLoader(this);

    public CommodityDetailPageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.commodity_detail_page, this);
    }

    public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
        this.activity = activity;
        actionItem = item;
        result = page;
        // Created here because startLoading and getLoadingDialog use it; calling startLoading
        // before init would find it null.
        loadingDialog = LoadingDialog.create(activity);
        activity.setRefreshCallback(new CommodityDetailCallback(this));
        activity.setReloadCallback(new CommodityDetailLoadCallback(this));
        setUI(activity, page.detail.content);
    }

    /** Called off the UI thread too: the commodity is shown on the UI thread. */
    public void setUI(BaseActivity activity, WeiboDetail content) {
        handler.post(() -> {
            // An empty title leaves the activity's current title text unchanged.
            if (result.title.length() > 0) activity.setTitleText(result.title);
            // The picture is requested and shown as a square of 160 dp, for example 320 × 320 px
            // at a density of 2.0.
            int size = DensityUtil.dipToPx(activity, 160);
            ImageView image = (ImageView) findViewById(R.id.commodity_image);
            // The image view is hidden whenever the content has no image, so an earlier picture
            // does not stay on screen after a reload.
            image.setVisibility(content.image == null ? GONE : VISIBLE);
            if (content.image != null) {
                activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, content.image.sourceId, size, size), image, activity.defaultImage, size, size, null, 0);
            }
            ((TextView) findViewById(R.id.commodity_seller)).setText(content.user.name);
            StringBuilder text = new StringBuilder();
            // The text parts are joined with no separator; for example "Red " and "shoes" become
            // "Red shoes".
            for (ListEntry.Part part : content.contentParts) text.append(part.text);
            ((TextView) findViewById(R.id.commodity_content)).setText(text);
        });
    }

    /** A failed status: its message, with its actions to pick from. */
    public void showStatus(BaseActivity activity, ActionMenuData status) {
        ActionDispatcher.showMessage(activity, status.message, status);
    }

    public static void startLoading(CommodityDetailPageView view, BaseActivity activity) {
        // The dialog is shown before the thread starts; this method does not check `loading`, so
        // each call starts another loader thread.
        view.loadingDialog.show();
        new Thread(view.loader).start();
    }

    public static Runnable getLoadRunnable(CommodityDetailPageView view) {
        return view.loader;
    }

    public static BaseActivity getActivity(CommodityDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(CommodityDetailPageView view) {
        return view.actionItem;
    }

    public static HtmlPage getResult(CommodityDetailPageView view) {
        return view.result;
    }

    public static void setResult(CommodityDetailPageView view, HtmlPage page) {
        view.result = page;
    }

    public static boolean isLoading(CommodityDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(CommodityDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static LoadingDialog getLoadingDialog(CommodityDetailPageView view) {
        return view.loadingDialog;
    }

    public static Handler getHandler(CommodityDetailPageView view) {
        return view.handler;
    }
}
