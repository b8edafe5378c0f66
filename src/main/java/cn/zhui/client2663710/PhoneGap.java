package cn.zhui.client2663710;

import java.util.concurrent.CountDownLatch;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.DroidGap;

import unnamed.ActionDispatcher;
import unnamed.AdPopupTask;
import unnamed.ApiClient;
import unnamed.PreferenceWrapper;
import unnamed.SplashFadeOutTask;
import unnamed.WebShellInfo;

/**
 * The web shell: a web app in the app view, with the app's plugin (PhoneGapZhuiPlugin). It first
 * fetches its start page and ad from the server; AdPopupTask shows the ad when it is due, then
 * registers the plugin and, once the ad is closed, loads the extra "url" or else the start page.
 */
public class PhoneGap extends DroidGap {
    private static CountDownLatch imageLatch;
    private static CountDownLatch popupLatch;

    public final Handler handler = new Handler();
    public WebShellInfo.AdvConfig advConfig;
    private String startUrl;
    private final Runnable closeRunnable = new SplashFadeOutTask(this);
    private PreferenceWrapper preferences;
    private boolean adLoaded;
    private LinearLayout adLayout;
    private ImageView adImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLatch = new CountDownLatch(1);
        popupLatch = new CountDownLatch(1);
        new Thread(new Runnable() {
            public void run() {
                try {
                    WebShellInfo info = ApiClient.loadWebShell(PhoneGap.this);
                    startUrl = info.startUrl;
                    advConfig = info.advConfig;
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        public void run() {
                            ActionDispatcher.showMessage(PhoneGap.this, e.toString(), null);
                        }
                    });
                }
                new AdPopupTask(PhoneGap.this).run();
            }
        }).start();
    }

    /** Counted down when the ad's image has loaded or was not shown. */
    public static CountDownLatch getImageLatch() {
        return imageLatch;
    }

    /** Counted down when the ad has closed or was not shown. */
    public static CountDownLatch getPopupLatch() {
        return popupLatch;
    }

    public static Runnable getCloseRunnable(PhoneGap activity) {
        return activity.closeRunnable;
    }

    public static void setPreferences(PhoneGap activity, PreferenceWrapper preferences) {
        activity.preferences = preferences;
    }

    public static PreferenceWrapper getPreferences(PhoneGap activity) {
        return activity.preferences;
    }

    public static boolean isAdLoaded(PhoneGap activity) {
        return activity.adLoaded;
    }

    public static void setAdLoaded(PhoneGap activity, boolean loaded) {
        activity.adLoaded = loaded;
    }

    public static LinearLayout getRootLayout(PhoneGap activity) {
        return activity.root;
    }

    public static void setAdLayout(PhoneGap activity, LinearLayout layout) {
        activity.adLayout = layout;
    }

    /** The ad's full-screen layout, hidden when the ad closes. */
    public static LinearLayout getAdContainer(PhoneGap activity) {
        return activity.adLayout;
    }

    public static void setAdImage(PhoneGap activity, ImageView image) {
        activity.adImage = image;
    }

    public static ImageView getAdImage(PhoneGap activity) {
        return activity.adImage;
    }

    /** Shows the app view; an ad whose picture did not load is taken away, so the page shows at once. */
    public static void initAppView(PhoneGap activity) {
        if (activity.adLayout != null && !activity.adLoaded) activity.adLayout.setVisibility(View.GONE);
        activity.init();
    }

    public static CordovaWebView getAppView(PhoneGap activity) {
        return activity.appView;
    }

    /** Loads the url, or with none the server's start page. */
    public static void loadStartUrl(PhoneGap activity, String url) {
        if (url == null) url = activity.startUrl;
        if (url != null) activity.loadUrl(url);
    }
}
