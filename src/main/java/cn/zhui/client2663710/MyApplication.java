package cn.zhui.client2663710;

import java.util.ArrayList;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.IWXAPI;

import com.baidu.mapapi.BMapManager;

import unnamed.BaiduGeneralListener;
import unnamed.DelayedInitTask;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static int cartCount;
    public static boolean shopLoggedIn;
    /** The WeChat handle; null (none here): sharing to WeChat goes ahead unchecked. */
    public static IWXAPI wxApi;
    /** When true, an item's detail page does not load its comments. */
    public static boolean skipComments;
    private boolean pending = true;
    /** Cleared when the map engine rejects the map key. */
    public boolean mapKeyValid = true;
    public BMapManager mapManager;
    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mapManager = new BMapManager(this);
        mapManager.init(getString(R.string.map_key), new BaiduGeneralListener());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { activities.add(activity); }
            public void onActivityDestroyed(Activity activity) { activities.remove(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        });
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedInitTask(this), 2000);
    }

    public static void setPending(MyApplication app, boolean pending) {
        app.pending = pending;
    }

    /** Closes every screen of the app (before the process ends). */
    public void exitApp() {
        for (Activity activity : new ArrayList<Activity>(activities)) activity.finish();
    }
}
