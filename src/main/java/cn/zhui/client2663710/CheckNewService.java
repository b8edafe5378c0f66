package cn.zhui.client2663710;

import java.util.Calendar;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.AlarmData;
import unnamed.ApiClient;
import unnamed.Utils;

/**
 * Asks the server for a new message at the interval of the settings (minutes), outside the quiet
 * hours, and shows AlarmAlert for a message newer than the last one shown.
 */
public class CheckNewService extends Service {
    public static final String PREFERENCES = "cn.zhui.client2663710_preferences";
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        public void run() {
            check();
            handler.postDelayed(this, Long.parseLong(preferences().getString("interval", "15")) * 60000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(tick);
        handler.post(tick);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    protected SharedPreferences preferences() {
        return getSharedPreferences(PREFERENCES, MODE_PRIVATE);
    }

    private void check() {
        if (isQuietHour()) return;
        final long lastId = preferences().getLong("NewLastID", 0);
        new Thread(new Runnable() {
            public void run() {
                try {
                    final AlarmData data = ApiClient.checkNew(CheckNewService.this, lastId);
                    if (data != null) handler.post(new Runnable() {
                        public void run() {
                            alert(data);
                        }
                    });
                } catch (Exception e) {
                    Utils.log("CheckNewService", String.valueOf(e));
                }
            }
        }).start();
    }

    /** Shows the alert for a message newer than the last one shown, outside the quiet hours. */
    protected void alert(AlarmData data) {
        if (isQuietHour() || data.newLastId <= preferences().getLong("NewLastID", 0)) return;
        preferences().edit().putLong("NewLastID", data.newLastId).commit();
        startActivity(new Intent(this, AlarmAlert.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("AlarmData", data));
    }

    /** From the start hour up to the end hour, across midnight when the start is later; none when equal. */
    boolean isQuietHour() {
        int start = Integer.parseInt(preferences().getString("starttime", "22"));
        int end = Integer.parseInt(preferences().getString("endtime", "7"));
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return start < end ? hour >= start && hour < end : start > end && (hour >= start || hour < end);
    }
}
