/*
 * Shows paged HTML content from the server in a WebView and keeps an app-level back and forward
 * history. init wires the web view, the toolbar and the title bar, pushes the first address and
 * calls showPage, which appends `contentshowInfo.html` to `webcontent` and posts
 * ContentLoadDataRunnable. Every further load (next page, refresh, history entries that are not
 * opened directly) runs `loadContent` on a new thread, which reads `url` and `CurrentPage` to
 * decide what to fetch. getHtml wraps the accumulated text in CSS built from the "htmlshow" prefs.
 * Many fields are public because the listener classes read and write them directly.
 */
package cn.zhui.client2663710.view;

import java.util.Stack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionItem;
import unnamed.ActionMenuData;
import unnamed.ActivityResultListener;
import unnamed.CloseMenuListener;
import unnamed.ContentActionDialogListener;
import unnamed.ContentBackClickListener;
import unnamed.ContentChromeClient;
import unnamed.ContentDownloadListener;
import unnamed.ContentForwardListener;
import unnamed.ContentInfoAction;
import unnamed.ContentLoadDataRunnable;
import unnamed.ContentLoadRunnable;
import unnamed.ContentMenuHelper;
import unnamed.ContentOpenUrlListener;
import unnamed.ContentRefreshListener;
import unnamed.ContentReloadAction;
import unnamed.ContentToolbarTouchListener;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.ContentWebViewTouchListener;
import unnamed.DialogShowRunnable;
import unnamed.HistoryEntry;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;
import unnamed.NightModeMenuListener;
import unnamed.OptimizeMenuListener;
import unnamed.ShareClickListener;
import unnamed.ShowImageMenuListener;
import unnamed.TextSizeMenuListener;

/**
 * Server HTML content in a web view. Page 1 comes with init; a reload link, the toolbar's refresh,
 * history and the reading options load page 1 again (ContentLoadRunnable), and scrolling to the end
 * appends the next page while there is one. Reading options are kept in the prefs "htmlshow".
 */
public class ContentShowView extends FrameLayout implements ActivityResultListener {
    public BaseActivity context;
    public WebView webView;
    public final ContentLoadRunnable loadContent = new ContentLoadRunnable(this);
    /**
     * Checked by loadNextPage to avoid starting a second append; GetActionDialog clears it after a
     * failed load.
     */
    public volatile boolean loading;
    public boolean NightMode;
    /**
     * The display width minus 40 px, but never below 280; for example 320 gives 280 and 1080 gives
     * 1040.
     */
    public int screenwidth;
    public int screenHeight;
    /**
     * The page that loadContent fetches next: nextPage before an append, 1 for refresh and history
     * loads.
     */
    public int CurrentPage = 1;
    /** The page a scroll to the end loads next; 0 when the last page is shown. */
    public int nextPage;
    /**
     * Holds the HTML of all pages loaded so far; getHtml wraps it into the full document.
     */
    public StringBuilder webcontent = new StringBuilder();
    public SharedPreferences prefs;
    public HtmlPage contentshowInfo;
    public ActionItem actionItem;
    public String url = "";
    public String NavID = "";
    /**
     * A string flag; refresh() sets it to "1" so that loadContent asks for fresh data.
     */
    public String Refresh = "0";
    public LoadingDialog progressDialog;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The top of historyback is the entry shown now; back() never pops the last entry.
     */
    public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public final Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
    public boolean IsOrgURL;
    public ImageView forward;
    public String webUrl = "";
    public String OrgURL = "";
    public Menu mMenu;
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    public View goback;
    public View menu;
    public View toolbar;
    public float x1;
    public float x2;
    public AlertDialog dialog;
    public ValueCallback<Uri> mUploadMessage;
    private ContentReloadAction reloadAction;

    public ContentShowView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.webview_page, this);
        webView = (WebView) findViewById(R.id.web_view);
        forward = (ImageView) findViewById(R.id.web_forward);
        toolbar = findViewById(R.id.web_toolbar);
        goback = findViewById(R.id.web_goback);
        menu = findViewById(R.id.web_menu);
    }

    /** Shows page 1 of the content and wires the toolbar, the floating buttons and the title bar. */
    public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
        context = activity;
        actionItem = item;
        prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        NightMode = prefs.getBoolean("NightMode", false);
        // `txtSize`, `NightMode`, `ShowImg` and `NoOptimize` are read from this file by getHtml
        // and reloadMenu.
        screenwidth = Math.max(activity.getResources().getDisplayMetrics().widthPixels - 40, 280);
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        progressDialog = LoadingDialog.create(activity);
        // JavaScript is enabled because the content page may need it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ContentWebViewClient(this, page));
        webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new ContentDownloadListener(this));
        webView.setOnTouchListener(new ContentWebViewTouchListener(this, item));
        // Only a downward scroll that reaches the bottom (canScrollVertically(1) is false) asks
        // for the next page; scrolling up at the bottom does not.
        webView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (y > oldY && !v.canScrollVertically(1)) loadNextPage();
        });
        findViewById(R.id.web_back).setOnClickListener(new ContentBackClickListener(this));
        forward.setOnClickListener(new ContentForwardListener(this));
        findViewById(R.id.web_refresh).setOnClickListener(new ContentRefreshListener(this));
        findViewById(R.id.web_share).setVisibility(VISIBLE);
        findViewById(R.id.web_share).setOnClickListener(new ShareClickListener(this, item, page));
        goback.setOnTouchListener(new ContentTouchListener(this));
        menu.setOnTouchListener(new ContentToolbarTouchListener(this, item));
        reloadAction = new ContentReloadAction(this);
        activity.menuHelper = new ContentMenuHelper(this);
        activity.setRefreshCallback(new ContentInfoAction(this));
        activity.setReloadCallback(reloadAction);
        activity.setActivityResultListener(this);
        contentshowInfo = page;
        url = page.url;
        // The first history entry is the content's own address, so back() has a floor to stop at.
        historyback.push(new HistoryEntry(url, true, false));
        showPage();
    }

    /** Shows the page just loaded (contentshowInfo): page 1 anew, later ones appended. */
    public void showPage() {
        HtmlPage page = contentshowInfo;
        // Page 1, or 0, starts the document over; any higher page is appended to what is already
        // there.
        if (page.page <= 1) webcontent = new StringBuilder();
        webcontent.append(page.html);
        // For example page 2 with hasMore gives nextPage 3; the last page gives 0, which stops
        // loadNextPage.
        nextPage = page.hasMore ? page.page + 1 : 0;
        // Reset to 1 so that a plain loadContent run (refresh or history) fetches page 1;
        // loadNextPage sets it from nextPage again before an append.
        CurrentPage = 1;
        OrgURL = page.webUrl;
        webUrl = page.webUrl;
        // An empty title leaves the activity's current title unchanged.
        if (page.title.length() > 0) context.setTitleText(page.title);
        // Rendering is posted to the main looper, so showPage can be called from the loading
        // thread.
        mHandler.post(new ContentLoadDataRunnable(this));
    }

    /** Appends the next page, if there is one and nothing is loading. */
    public void loadNextPage() {
        // Returns when there is no further page or a load is marked as running, so repeated scroll
        // events at the bottom do not stack up requests.
        if (nextPage == 0 || loading) return;
        CurrentPage = nextPage;
        new Thread(loadContent).start();
    }

    /** The whole document: the pages loaded so far, in the reading options' colours, size and images. */
    public String getHtml() {
        // `txtSize` stores a TextAppearance style id, and the default is Small.
        int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
        // Small maps to "small", Medium to "medium", and any other stored id to "large". Night
        // mode adds a black background with grey text, and ShowImg 0 hides every image (the
        // default 1 shows them).
        String css = "body{font-size:" + (size == android.R.style.TextAppearance_Small ? "small" : size == android.R.style.TextAppearance_Medium ? "medium" : "large")
                + (NightMode ? ";background:#000000;color:#aaaaaa}" : "}") + (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "");
        // The page is declared UTF-8 so that the text is decoded correctly in the web view.
        return "<html><head><meta charset=\"utf-8\"><style>" + css + "</style></head><body>" + webcontent + "</body></html>";
    }

    public void back() {
        // Going back needs an entry below the current one; with a single entry nothing happens.
        if (historyback.size() < 2) return;
        // The current entry moves to the forward stack and the new top is opened; for example back
        // [A, B] and forward [] become back [A] and forward [B], and A is opened.
        historyforward.push(historyback.pop());
        open(historyback.peek());
    }

    public void forward() {
        if (historyforward.isEmpty()) {
            // When the app history has nothing ahead, the web view's own forward history is used
            // instead.
            if (webView.canGoForward()) webView.goForward();
            return;
        }
        historyback.push(historyforward.pop());
        open(historyback.peek());
    }

    private void open(HistoryEntry entry) {
        IsOrgURL = entry.orgUrl;
        // The forward button shows the t_forward_d image while the forward stack is empty.
        forward.setImageResource(historyforward.isEmpty() ? R.drawable.t_forward_d : R.drawable.t_forward);
        // Entries marked orgUrl go straight into the web view; all others are fetched again from
        // the server from page 1.
        if (entry.orgUrl) {
            webView.loadUrl(entry.url);
            return;
        }
        // `url` and `CurrentPage` are set before the thread starts because loadContent reads them
        // to build its request.
        url = entry.url;
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** Loads page 1 again, fresh from the server. */
    public void refresh() {
        // Marks the request as a forced refresh for loadContent; the reset to page 1 drops the
        // pages that were appended.
        Refresh = "1";
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** The reading options; with an original address, also "open in browser". */
    public void reloadMenu(boolean hasOrgUrl) {
        // The menu is rebuilt on every call, so each label shows the current pref values.
        mMenu.clear();
        mMenu.add(context.getString(NightMode ? R.string.nightmode : R.string.daymode)).setOnMenuItemClickListener(new NightModeMenuListener(this));
        mMenu.add(context.getString(prefs.getInt("NoOptimize", 0) == 0 ? R.string.optimize : R.string.nooptimize)).setOnMenuItemClickListener(new OptimizeMenuListener(this));
        mMenu.add(context.getString(prefs.getInt("ShowImg", 1) == 1 ? R.string.showimg : R.string.noshowimg)).setOnMenuItemClickListener(new ShowImageMenuListener(this));
        mMenu.add(R.string.selecttextsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        if (hasOrgUrl) mMenu.add(R.string.openinbrowser).setOnMenuItemClickListener(new ContentOpenUrlListener(this));
        mMenu.add(R.string.closed).setOnMenuItemClickListener(new CloseMenuListener(this));
    }

    /**
     * A failed load, called on the loading thread: the status's actions, retry unless it forbids
     * one, and close, shown on the UI thread. Loading is over, so the next load may start.
     */
    public void GetActionDialog(BaseActivity activity, ActionMenuData status) {
        // The list holds the status's actions, then retry unless noRetry is set, then close; for
        // example two actions with retry allowed give [a0, a1, retry, close], and with noRetry
        // give [a0, a1, close].
        CharSequence[] items = new CharSequence[status.actions.size() + (status.noRetry ? 1 : 2)];
        for (int i = 0; i < status.actions.size(); i++) {
            items[i] = status.actions.get(i).title;
        }
        if (!status.noRetry) items[status.actions.size()] = activity.getString(R.string.retry);
        items[items.length - 1] = activity.getString(R.string.closed);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(status.message)
                .setItems(items, new ContentActionDialogListener(this, status, activity, items));
        // Cleared before the dialog is posted, so a retry or a scroll can start a new load.
        loading = false;
        // The builder is made here on the loading thread, but it is shown on the UI thread.
        mHandler.post(new DialogShowRunnable(this, builder));
    }

    /** File choosers (request 1) answer the page's upload; a page opened for a result (60234) reloads this one. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code other than 1 triggers the reload action.
        if (requestCode != 1) {
            reloadAction.onAction();
        } else if (mUploadMessage != null) {
            // A cancelled chooser, or one that returns no data, passes null; the callback is
            // cleared afterwards so it is answered only once.
            mUploadMessage.onReceiveValue(data == null || resultCode != Activity.RESULT_OK ? null : data.getData());
            mUploadMessage = null;
        }
    }
}
