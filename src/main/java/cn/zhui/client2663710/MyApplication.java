package cn.zhui.client2663710;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import unnamed.DelayedInitTask;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static int cartCount;
    private boolean pending = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedInitTask(this), 2000);
    }

    public static void setPending(MyApplication app, boolean pending) {
        app.pending = pending;
    }
}
