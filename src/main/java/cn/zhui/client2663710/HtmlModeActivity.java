package cn.zhui.client2663710;

import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.FadeOutRunnable;
import unnamed.HtmlModeInfo;
import unnamed.HtmlModeLoadTask;

/**
 * A web page full screen, with two floating buttons that drag together: back (back in the page,
 * or the exit dialog) and tools (collapses both to a small handle), and an icon over the page
 * that fades out. What page and icon come from the server (HtmlModeLoadTask, HtmlModeHolder).
 */
public class HtmlModeActivity extends Activity {
    private static CountDownLatch iconLatch;

    public WebView webView;
    public HtmlModeInfo settings;
    public HtmlModeInfo.IconConfig iconConfig;
    public final Handler handler = new Handler();
    private final Runnable fadeOutRunnable = new FadeOutRunnable(this);
    private View iconPanel;
    private View collapsedView;
    private View toolsView;
    private View toolsExtraView;
    private int lastTouchY;
    private boolean moved;
    private boolean touching;
    private boolean iconShown;
    private ValueCallback uploadCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_mode);
        webView = (WebView) findViewById(R.id.html_mode_web);
        iconPanel = findViewById(R.id.html_mode_icon_panel);
        collapsedView = findViewById(R.id.html_mode_collapsed);
        toolsView = findViewById(R.id.html_mode_back);
        toolsExtraView = findViewById(R.id.html_mode_tools);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        iconLatch = new CountDownLatch(1);
        new Thread(new HtmlModeLoadTask(this)).start();
    }

    /** A file the page asked for (request 1) goes to the page's upload callback. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || uploadCallback == null) return;
        uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
        uploadCallback = null;
    }

    /** Counted down when the icon has loaded or failed to. */
    public static CountDownLatch getIconLatch() {
        return iconLatch;
    }

    public static View getIconPanel(HtmlModeActivity a) {
        return a.iconPanel;
    }

    public static void setIconShown(HtmlModeActivity a, boolean shown) {
        a.iconShown = shown;
        a.iconPanel.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public static boolean isIconShown(HtmlModeActivity a) {
        return a.iconShown;
    }

    public static Runnable getFadeOutRunnable(HtmlModeActivity a) {
        return a.fadeOutRunnable;
    }

    /** The handle shown while the tools are collapsed. */
    public static View getCollapsedView(HtmlModeActivity a) {
        return a.collapsedView;
    }

    /** The floating back button. */
    public static View getToolsView(HtmlModeActivity a) {
        return a.toolsView;
    }

    /** The floating tools button, which moves with the back button. */
    public static View getToolsExtraView(HtmlModeActivity a) {
        return a.toolsExtraView;
    }

    /** How low a floating button may be dragged. */
    public static int getMaxBottom(HtmlModeActivity a) {
        return ((View) a.webView.getParent()).getHeight();
    }

    public static void setLastTouchY(HtmlModeActivity a, int y) {
        a.lastTouchY = y;
    }

    public static int getLastTouchY(HtmlModeActivity a) {
        return a.lastTouchY;
    }

    public static void setMoved(HtmlModeActivity a, boolean moved) {
        a.moved = moved;
    }

    public static boolean isMoved(HtmlModeActivity a) {
        return a.moved;
    }

    /** A finger is down on a floating button. */
    public static void setTouching(HtmlModeActivity a, boolean touching) {
        a.touching = touching;
    }

    public static boolean isTouching(HtmlModeActivity a) {
        return a.touching;
    }

    public static void setUploadCallback(HtmlModeActivity a, ValueCallback callback) {
        a.uploadCallback = callback;
    }

    public static ValueCallback getUploadCallback(HtmlModeActivity a) {
        return a.uploadCallback;
    }
}
