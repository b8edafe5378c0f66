/*
 * Shows a module page either natively or as HTML. The constructor builds the tree in code: a
 * ScrollView holding a ModulePageLayout, with a WebView stacked above it and hidden. setup either
 * renders the page it is given by running ModulePageRefreshTask directly, or calls loadPage, which
 * shows the progress dialog and runs ModulePageLoadTask on a new thread. The load task works
 * through the static accessors (page data, loading flag, handler, views). It calls refreshPage to
 * post the render back to the main looper, and onRefreshFinished sets the title.
 */
package cn.zhui.client2663710.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ActionMenuData;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadAction;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshTask;
import unnamed.ModulePageReloadAction;

/**
 * A module page: loads it from the server (ModulePageLoadTask) and shows it natively
 * (ModulePageLayout) or, when it is HTML, in a web view.
 */
public class ModulePageView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem item;
    private ModulePage pageData;
    /**
     * Volatile because the load task reads and writes it from its own thread through isLoading and
     * setLoading.
     */
    private volatile boolean loading;
    private Dialog progressDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScrollView contentLayout;
    private final ModulePageLayout renderer;
    private final WebView webView;
    private final ModulePageLoadTask loadTask = new ModulePageLoadTask(this);

    public ModulePageView(Context context) {
        super(context);
        contentLayout = new ScrollView(context);
        renderer = new ModulePageLayout(context);
        contentLayout.addView(renderer);
        webView = new WebView(context);
        // Hidden at first, so the native layout is what shows until a page turns out to be HTML.
        webView.setVisibility(View.GONE);
        addView(contentLayout);
        // The web view is added second, so when it is visible it sits above the scroll view inside
        // the FrameLayout.
        addView(webView);
    }

    /** Shows the page given, or loads the item's page when none is given. */
    public void setup(BaseActivity activity, ActionItem item, ModulePage page) {
        this.activity = activity;
        this.item = item;
        this.progressDialog = LoadingDialog.create(activity);
        activity.setRefreshCallback(new ModulePageLoadAction(this));
        activity.setReloadCallback(new ModulePageReloadAction(this));
        if (page != null) {
            pageData = page;
            // The given page is rendered synchronously on the calling thread, with no server
            // request.
            new ModulePageRefreshTask(this).run();
        } else {
            // With no page given, the page is fetched; loadPage shows the progress dialog first.
            loadPage(this);
        }
    }

    /** A failed status: its actions to pick from, then retry unless the status forbids it. */
    public void showResult(Activity activity, ActionMenuData data) {
        // The count is the actions plus one retry entry; for example two actions give three items,
        // or two with noRetry. Zero actions with noRetry give an empty list, and unlike
        // ContentShowView there is no close item.
        int count = data.actions.size() + (data.noRetry ? 0 : 1);
        CharSequence[] items = new CharSequence[count];
        for (int i = 0; i < data.actions.size(); i++) {
            items[i] = data.actions.get(i).title;
        }
        if (!data.noRetry) items[data.actions.size()] = activity.getString(R.string.retry);
        new AlertDialog.Builder(activity).setTitle(data.message)
                .setItems(items, new ModulePageItemClickListener(this, data, activity, items)).show();
    }

    public static Activity getActivity(ModulePageView view) {
        return view.activity;
    }

    public static Dialog getProgressDialog(ModulePageView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(ModulePageView view) {
        return view.loadTask;
    }

    public static boolean isLoading(ModulePageView view) {
        return view.loading;
    }

    public static void setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
    }

    public static ModulePage getPageData(ModulePageView view) {
        return view.pageData;
    }

    public static void setPageData(ModulePageView view, ModulePage page) {
        view.pageData = page;
    }

    public static String getModuleId(ModulePageView view) {
        // The module is identified by the item's pageUrl, and getModuleParam supplies its
        // actionParam.
        return view.item.pageUrl;
    }

    public static String getModuleParam(ModulePageView view) {
        return view.item.actionParam;
    }

    public static Handler getHandler(ModulePageView view) {
        return view.handler;
    }

    public static View getContentLayout(ModulePageView view) {
        return view.contentLayout;
    }

    public static WebView getWebView(ModulePageView view) {
        return view.webView;
    }

    public static ModulePageLayout getRenderer(ModulePageView view) {
        return view.renderer;
    }

    /** Called off the UI thread by the load task. */
    public static void refreshPage(ModulePageView view) {
        // The load task calls this from its own thread, and the render is posted to run on the
        // main looper.
        view.handler.post(new ModulePageRefreshTask(view));
    }

    public static void onRefreshFinished(ModulePageView view) {
        // An empty title leaves the activity's current title unchanged.
        if (view.pageData.title.length() > 0) view.activity.setTitleText(view.pageData.title);
    }

    public static void loadPage(ModulePageView view) {
        view.progressDialog.show();
        // Each call starts a new thread; `loading` is not checked here.
        new Thread(view.loadTask).start();
    }

    /** Drops what is shown and loads the page again. */
    public static void reloadPage(ModulePageView view) {
        // The old native content is removed before the new load, so nothing stale shows while it
        // runs.
        view.renderer.removeAllViews();
        loadPage(view);
    }
}
