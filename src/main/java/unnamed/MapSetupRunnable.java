/*
 * Sets up the map for the view's result list: it centres on the first item's location at zoom 14,
 * adds an overlay that holds the items with the map icon as marker, and attaches a pop-up view
 * that starts hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupRunnable implements Runnable {
    private CListMapView mapView;

    public MapSetupRunnable(CListMapView listMapView) {
        this.mapView = listMapView;
    }

    /**
     * Latitude and longitude arrive as strings; for example "31.5" times 1000000.0 gives 31500000,
     * and the int cast drops any fraction. The result list needs at least one item, or get(0)
     * throws.
     */
    public final void run() {
        // GeoPoint takes coordinates in microdegrees
        GeoPoint gp = new GeoPoint((int) (Double.parseDouble(CListMapView.getResult(this.mapView).items.get(0).detail.location.latitude) * 1000000.0d), (int) (Double.parseDouble(CListMapView.getResult(this.mapView).items.get(0).detail.location.longitude) * 1000000.0d));
        CListMapView.getMapController(this.mapView).setZoom(14);
        CListMapView.getMapController(this.mapView).setCenter(gp);
        CListMapView.getMapController(this.mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable marker = this.mapView.getResources().getDrawable(R.drawable.map_icon);
        // A drawable draws only inside its bounds, so the marker gets bounds from its own
        // intrinsic size.
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
        CListMapView.setOverlay(this.mapView, new PoiOverlay(this.mapView, marker, CListMapView.getResult(this.mapView).items, CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));
        // The items are added after the overlay is attached to the map; refresh then redraws the
        // map with them.
        CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
        CListMapView.getMapView().refresh();
        CListMapView.setPopView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.poi_pop_layout, null));
        CListMapView.getMapView().addView(CListMapView.getPopView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
        // GONE hides the pop-up and also keeps it out of the map's layout until it is shown.
        CListMapView.getPopView().setVisibility(View.GONE);
    }
}
