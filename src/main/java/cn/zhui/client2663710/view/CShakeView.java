/*
 * Shaking the device fetches one entry and shows it in the panel that matches the action's
 * viewType. The nested ShakeSensor listens to the accelerometer, and each strong enough reading
 * starts a thread running ShakeDataLoader unless a load is already marked as running. The loader
 * and the other helper classes (updater, error dialog, start and stop callbacks) reach the view's
 * private state only through the static accessors at the bottom of the file. The volatile
 * `loading` flag is shared between the sensor callback and the loader thread, and onLoadFailed
 * clears it. UI work from the loader goes through `handler`, which runs on the main looper.
 */
package cn.zhui.client2663710.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.PoiItem;
import unnamed.PoiListResult;
import unnamed.ShakeDataLoader;
import unnamed.ShakeErrorDialogRunnable;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUiUpdater;
import unnamed.ShakeViewController;

/**
 * Shake: shaking the phone (the accelerometer) fetches one entry of the pool the action names
 * (actionParam) and shows it in the panel of the action's kind (viewType: 11 user, 12 message,
 * 18 award, 19 picture); a tap on the panel opens the entry. The sensor listens while the view is
 * shown; the title bar's refresh starts it again.
 */
public class CShakeView extends LinearLayout {
    /** Acceleration (m/s²) above which a movement counts as a shake. */
    private static final float SHAKE_THRESHOLD = 2.5f * SensorManager.GRAVITY_EARTH;

    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * While true, further shakes are ignored; onSensorChanged sets it before starting the loader,
     * and onLoadFailed or setLoading clears it from other threads, hence volatile.
     */
    private volatile boolean loading;
    /**
     * Written by the loader thread through setResult and setShakeItem and read back through the
     * getters by other classes, so both fields are volatile.
     */
    private volatile PoiListResult result;
    private volatile PoiItem shakeItem;
    /**
     * Bound to the main looper, so anything posted from the loader thread (error dialog, update
     * runnable) runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ShakeUiUpdater updateRunnable = new ShakeUiUpdater(this);
    private final ShakeSensor shakeSensor = new ShakeSensor();
    private final ShakeStopCallback stopCallback = new ShakeStopCallback(this);

    public CShakeView(Context context) {
        super(context);
        inflate(context, R.layout.shake_view, this);
    }

    /** Shows the panel of the action's kind and starts listening for shakes. */
    public void setup(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.actionItem = item;
        // Flat pairs of viewType and panel id; for example viewType 18 leaves only shake_award
        // visible, and a viewType not listed hides all four panels.
        int[] panels = {11, R.id.shake_user, 12, R.id.shake_message, 18, R.id.shake_award, 19, R.id.shake_picture};
        for (int i = 0; i < panels.length; i += 2) {
            // Steps two at a time: panels[i] is the type to match, and panels[i + 1] is the view
            // it shows or hides.
            findViewById(panels[i + 1]).setVisibility(panels[i] == item.viewType ? VISIBLE : GONE);
        }
        // The title bar's refresh is routed to ShakeStartCallback, so shaking can be started again
        // from there.
        activity.setRefreshCallback(new ShakeStartCallback(this));
        new ShakeViewController(this).startShake();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // When the view leaves the window, pending work is handed to stopCallback.cancelTasks; it
        // is the counterpart of the startShake call in setup.
        stopCallback.cancelTasks();
    }

    /** Called on the loader's thread: shakes are taken again, and the error is shown. */
    public void onLoadFailed() {
        // Cleared before the dialog is posted, so the next shake can try again even while the
        // error is still on screen.
        loading = false;
        // The dialog has to be built on the UI thread, and this method runs on the loader's
        // thread.
        handler.post(new ShakeErrorDialogRunnable(this));
    }

    /** The accelerometer listener: a strong enough movement, while nothing loads, fetches an entry. */
    public final class ShakeSensor implements SensorEventListener {
        private SensorManager manager() {
            // Looked up on every call rather than cached, so start and stop always use the view's
            // current context.
            return (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        }

        public void start() {
            // SENSOR_DELAY_UI gives a moderate event rate, which is enough to detect a shake.
            manager().registerListener(this, manager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }

        public void stop() {
            // Removes this listener from every sensor it was registered with.
            manager().unregisterListener(this);
        }

        public void onSensorChanged(SensorEvent event) {
            // Readings are in m/s² and include gravity, so a phone at rest gives about 9.8, well
            // under the threshold of 2.5 × 9.81 ≈ 24.5. For example (15, 15, 10) gives √550 ≈ 23.5
            // and is ignored, while (20, 15, 5) gives √650 ≈ 25.5 and counts as a shake.
            float x = event.values[0], y = event.values[1], z = event.values[2];
            if (loading || Math.sqrt(x * x + y * y + z * z) < SHAKE_THRESHOLD) return;
            // Set before the thread starts, so later events that arrive while the loader runs
            // return at the check above.
            loading = true;
            // The fetch runs off the UI thread; the loader reports back through the static
            // accessors and onLoadFailed.
            new Thread(new ShakeDataLoader(CShakeView.this)).start();
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    /**
     * These static accessors are the only way helper classes reach the view's private state.
     */
    public static BaseActivity getActivity(CShakeView v) {
        return v.activity;
    }

    public static void setLoading(CShakeView v, boolean loading) {
        v.loading = loading;
    }

    public static void setResult(CShakeView v, PoiListResult result) {
        v.result = result;
    }

    public static PoiListResult getResult(CShakeView v) {
        return v.result;
    }

    /**
     * The actionParam of the action is the key that names the pool an entry is fetched from.
     */
    public static String getRequestKey(CShakeView v) {
        return v.actionItem.actionParam;
    }

    public static int getImageSize(CShakeView v) {
        // An 80 dp image size converted to pixels by DensityUtil; at a density of 2.0 that would
        // be 160 px.
        return DensityUtil.dipToPx(v.getContext(), 80);
    }

    public static void setShakeItem(CShakeView v, PoiItem item) {
        v.shakeItem = item;
    }

    public static PoiItem getShakeItem(CShakeView v) {
        return v.shakeItem;
    }

    /**
     * The same viewType that setup used to choose the visible panel.
     */
    public static int getShakeType(CShakeView v) {
        return v.actionItem.viewType;
    }

    public static Handler getHandler(CShakeView v) {
        return v.handler;
    }

    public static Runnable getUpdateRunnable(CShakeView v) {
        return v.updateRunnable;
    }

    public static ShakeSensor getShakeSensor(CShakeView v) {
        return v.shakeSensor;
    }

    /**
     * The result panel is looked up separately from the four kind panels that setup toggles.
     */
    public static View getResultPanel(CShakeView v) {
        return v.findViewById(R.id.shake_result);
    }

    public static View getUserPanel(CShakeView v) {
        return v.findViewById(R.id.shake_user);
    }

    public static View getMessagePanel(CShakeView v) {
        return v.findViewById(R.id.shake_message);
    }

    public static View getAwardPanel(CShakeView v) {
        return v.findViewById(R.id.shake_award);
    }

    public static View getPicturePanel(CShakeView v) {
        return v.findViewById(R.id.shake_picture);
    }

    public static ImageView getUserAvatarView(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_user_avatar);
    }

    public static ImageView getMessageIconView(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_message_icon);
    }

    public static ImageView getMessageImageView(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_message_image);
    }

    public static ImageView getAwardImageView(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_award_image);
    }

    public static ImageView getAwardStateView(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_award_state);
    }

    public static ImageView getPictureView(CShakeView v) {
        return (ImageView) v.findViewById(R.id.shake_picture_image);
    }

    public static TextView getUserNameView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_user_name);
    }

    public static TextView getUserDescriptionView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_user_description);
    }

    public static TextView getMessageTitleView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_message_title);
    }

    public static TextView getMessageContentView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_message_content);
    }

    public static TextView getAwardTitleView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_award_title);
    }

    public static TextView getAwardSubtitleView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_award_subtitle);
    }

    public static TextView getAwardDescriptionView(CShakeView v) {
        return (TextView) v.findViewById(R.id.shake_award_description);
    }
}
