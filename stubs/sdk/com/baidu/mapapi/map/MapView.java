/* Stand-in for the Baidu map SDK (not rebuilt: an outside service), with only the members the app calls. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * The map: holds its zoom and centre (in its controller), its overlays and the views placed on it;
 * it draws no map tiles. Its state goes into and comes back from a Bundle.
 */
public class MapView extends FrameLayout {
    private final MapController controller = new MapController();
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private boolean zoomControls;
    private boolean paused;

    public MapView(Context context) {
        super(context);
    }

    /** A view's place on the map: at a point, or (point null) at the view's own coordinates. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public GeoPoint point;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height);
            this.point = point;
        }
    }

    public MapController getController() {
        return controller;
    }

    public void setBuiltInZoomControls(boolean on) {
        zoomControls = on;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void refresh() {
        invalidate();
    }

    public float getZoomLevel() {
        return controller.zoom;
    }

    public GeoPoint getMapCenter() {
        return controller.center;
    }

    public boolean isPaused() {
        return paused;
    }

    public void onPause() {
        paused = true;
    }

    public void onSaveInstanceState(Bundle state) {
        state.putFloat("zoom", controller.zoom);
        if (controller.center != null) state.putIntArray("center", new int[] {controller.center.getLatitudeE6(), controller.center.getLongitudeE6()});
    }

    public void onRestoreInstanceState(Bundle state) {
        controller.zoom = state.getFloat("zoom", controller.zoom);
        int[] center = state.getIntArray("center");
        if (center != null) controller.center = new GeoPoint(center[0], center[1]);
    }
}
