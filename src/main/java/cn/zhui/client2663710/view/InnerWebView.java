/*
 * A general in-app browser for any address. It uses the same webview_page layout as
 * ContentShowView but loads the URL straight into the WebView instead of building HTML. init
 * enables JavaScript, sets this class's own web and chrome clients, download and touch listeners,
 * and toolbar listeners, each of which gets this view and works on its public fields (history
 * stacks, the forward image, touch coordinates, toolbar views). init itself pushes nothing onto
 * the history stacks and registers no refresh or reload callback with the activity; the title
 * callback is only kept in `titleCallback`.
 */
package cn.zhui.client2663710.view;

import java.util.Stack;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionItem;
import unnamed.HistoryEntry;
import unnamed.InnerActivityResultListener;
import unnamed.InnerBackClickListener;
import unnamed.InnerChromeClient;
import unnamed.InnerDownloadListener;
import unnamed.InnerForwardListener;
import unnamed.InnerReloadListener;
import unnamed.InnerTitleCallback;
import unnamed.InnerToolbarTouchListener;
import unnamed.InnerTouchListener;
import unnamed.InnerWebTouchListener;
import unnamed.InnerWebViewClient;
import unnamed.RefreshCallback;

/** The in-app browser: a web page with back, forward and reload, floating controls and the page's title. */
public class InnerWebView extends FrameLayout {
    public BaseActivity context;
    public WebView webView;
    public final Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public final Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
    public ImageView forward;
    public String OrgTitle = "";
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public ValueCallback<Uri> mUploadMessage;
    /**
     * Kept in a field rather than registered with the activity, so only classes that read this
     * field can reach it.
     */
    public RefreshCallback titleCallback;
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;
    public int screenHeight;
    public View goback;
    public View menu;
    public View toolbar;
    public float x1;
    public float x2;

    public InnerWebView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.webview_page, this);
        webView = (WebView) findViewById(R.id.web_view);
        forward = (ImageView) findViewById(R.id.web_forward);
        toolbar = findViewById(R.id.web_toolbar);
        goback = findViewById(R.id.web_goback);
        menu = findViewById(R.id.web_menu);
    }

    /** Opens the address and wires the toolbar, the floating buttons and upload results. */
    public void init(BaseActivity activity, ActionItem item, String url) {
        context = activity;
        // The screen height is kept for the touch listeners that move the floating toolbar.
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Creates the CookieSyncManager instance, which has to exist before
        // CookieSyncManager.getInstance can be used.
        CookieSyncManager.createInstance(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InnerWebViewClient(this));
        webView.setWebChromeClient(new InnerChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new InnerDownloadListener(this));
        webView.setOnTouchListener(new InnerTouchListener(this, item));
        findViewById(R.id.web_back).setOnClickListener(new InnerBackClickListener(this));
        forward.setOnClickListener(new InnerForwardListener(this));
        findViewById(R.id.web_refresh).setOnClickListener(new InnerReloadListener(this));
        goback.setOnTouchListener(new InnerWebTouchListener(this));
        menu.setOnTouchListener(new InnerToolbarTouchListener(this, item));
        titleCallback = new InnerTitleCallback(this);
        // This class does not implement ActivityResultListener itself, so results such as
        // file-chooser uploads are routed through InnerActivityResultListener, which fills
        // `mUploadMessage`.
        activity.setActivityResultListener(new InnerActivityResultListener(this));
        // The URL is loaded last, after the clients and listeners are set, so the first page
        // already goes through InnerWebViewClient and InnerChromeClient.
        webView.loadUrl(url);
    }
}
