/*
 * Click handler for the map's locate button; it posts the toggle work to the map view's handler
 * instead of doing it inside the click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.CListMapView;

public final class LocationToggleClickListener implements View.OnClickListener {
    final CListMapView mapView;

    public LocationToggleClickListener(CListMapView listMapView) {
        this.mapView = listMapView;
    }

    public final void onClick(View v) {
        CListMapView.getHandler(this.mapView).post(new LocationToggleRunnable(this));
    }
}
