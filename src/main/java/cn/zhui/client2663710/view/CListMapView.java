/*
 * Shows a list's places as markers on a Baidu map, with a locate button at the bottom. setup
 * creates the location client and overlay, fetches page 1 of the list on a worker thread, then on
 * the main-looper handler either runs MapSetupRunnable or reports the failure. The MapView and the
 * pop-up view sit in static fields shared by every instance. Other classes reach them and each
 * view's state through the static accessors. Detaching pauses the map through MapViewPauser, and
 * the saved state is a Bundle the MapView fills and MapViewStateRestorer reads back.
 */
package cn.zhui.client2663710.view;

import java.util.ArrayList;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.LocationToggleClickListener;
import unnamed.MapSetupRunnable;
import unnamed.MapViewPauser;
import unnamed.MapViewStateRestorer;
import unnamed.PoiItem;
import unnamed.PoiListResult;
import unnamed.PoiOverlay;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * A map list: the list's places as markers on a map centred on the first (a tap on a marker opens
 * the place), and a button that switches locating the user (and the compass) on and off. The map
 * pauses when the view goes away and keeps its zoom and centre in the view's saved state.
 */
public class CListMapView extends RelativeLayout {
    /**
     * Static: each constructor overwrites it, so getMapView and the other static helpers use the
     * map of the most recently constructed view.
     */
    private static MapView mapView;
    /**
     * Set and read only through the static accessors.
     */
    private static View popView;

    private BaseActivity activity;
    /**
     * Written on the worker thread in setup and read on the main thread in the posted block.
     */
    private PoiListResult result;
    private PoiOverlay overlay;
    private boolean locating;
    private LocationClient locationClient;
    private MyLocationOverlay locationOverlay;
    private final ImageView locateButton;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CListMapView(Context context) {
        super(context);
        setId(R.id.clist_map);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        locateButton = new ImageView(context);
        locateButton.setBackgroundResource(R.drawable.location_nofill);
        locateButton.setOnClickListener(new LocationToggleClickListener(this));
        // A 40 dp square button, with a margin of a quarter of that (10 dp) from the left and
        // bottom edges.
        int size = DensityUtil.dipToPx(context, 40);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.setMargins(size / 4, 0, 0, size / 4);
        addView(locateButton, params);
    }

    /** Loads the list's places, then sets up the map. */
    public void setup(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        locationClient = new LocationClient(activity);
        // Binds to the static mapView, so it belongs to the map created by the latest constructor.
        locationOverlay = new MyLocationOverlay(mapView);
        new Thread(() -> {
            try {
                // Only page 1 is ever requested; no later pages are loaded.
                result = ApiClient.loadCList(activity, item, 1);
            } catch (Exception e) {
                unnamed.Utils.log("CListMapView", e.toString());
            }
            handler.post(() -> {
                // A null result (the request threw) or an unsuccessful status goes to showFailure,
                // with a null status when there is no result.
                if (result != null && result.status.success) {
                    new MapSetupRunnable(this).run();
                } else {
                    ActionDispatcher.showFailure(activity, result == null ? null : result.status);
                }
            });
        }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        new MapViewPauser(this).pauseMap();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The returned state is the MapView's Bundle alone; the value from super is not kept.
        super.onSaveInstanceState();
        Bundle state = new Bundle();
        mapView.onSaveInstanceState(state);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // EMPTY_STATE goes to super because the saved state is a plain Bundle, which View's
        // restore would reject. The cast relies on the state having come from onSaveInstanceState.
        super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
        new MapViewStateRestorer(this).restoreState((Bundle) state);
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopView() {
        return popView;
    }

    public static void setPopView(View view) {
        popView = view;
    }

    public static BaseActivity getActivity(CListMapView v) {
        return v.activity;
    }

    public static PoiListResult getResult(CListMapView v) {
        return v.result;
    }

    public static MapController getMapController(CListMapView v) {
        return mapView.getController();
    }

    public static void setOverlay(CListMapView v, PoiOverlay overlay) {
        v.overlay = overlay;
    }

    public static PoiOverlay getOverlay(CListMapView v) {
        return v.overlay;
    }

    /** A marker for each place, titled with its name. */
    public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
        // One marker per entry in the loaded result; this needs setup's load to have succeeded.
        ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
        for (PoiItem item : v.result.items) {
            // Latitude and longitude arrive as strings, are scaled by 1E6 to the integer
            // microdegrees GeoPoint takes, and are truncated by the cast. For example "39.915"
            // becomes 39915000. A non-numeric string throws NumberFormatException.
            items.add(new OverlayItem(new GeoPoint((int) (Double.parseDouble(item.detail.location.latitude) * 1E6),
                    (int) (Double.parseDouble(item.detail.location.longitude) * 1E6)), item.title, ""));
        }
        return items;
    }

    public static Handler getHandler(CListMapView v) {
        return v.handler;
    }

    public static boolean isLocating(CListMapView v) {
        return v.locating;
    }

    public static void setLocating(CListMapView v, boolean locating) {
        v.locating = locating;
    }

    public static LocationClient getLocationClient(CListMapView v) {
        return v.locationClient;
    }

    /** Puts the user's place over the map, once. */
    public static void prepareLocation(CListMapView v) {
        // The contains check keeps repeated calls from adding the overlay twice; refresh then
        // redraws the map.
        if (!mapView.getOverlays().contains(v.locationOverlay)) mapView.getOverlays().add(v.locationOverlay);
        mapView.refresh();
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView v) {
        return v.locationOverlay;
    }

    public static View getLocateButton(CListMapView v) {
        return v.locateButton;
    }
}
