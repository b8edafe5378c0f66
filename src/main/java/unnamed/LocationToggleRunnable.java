/*
 * Flips the map view's locating flag and brings the location client, the compass and the button
 * icon in line with the new state.
 */
package unnamed;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.CListMapView;

final class LocationToggleRunnable implements Runnable {
    private LocationToggleClickListener listener;

    LocationToggleRunnable(LocationToggleClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // The flag is flipped first, so the check below reads the new value: false to true starts
        // locating, true to false stops it.
        CListMapView.setLocating(this.listener.mapView, !CListMapView.isLocating(this.listener.mapView));
        if (CListMapView.isLocating(this.listener.mapView)) {
            // Start the client only if it is not running, so turning locating on again does not
            // start it twice.
            if (!CListMapView.getLocationClient(this.listener.mapView).isStarted()) {
                CListMapView.getLocationClient(this.listener.mapView).start();
            }
            CListMapView.prepareLocation(this.listener.mapView);
            CListMapView.getLocationClient(this.listener.mapView).requestLocation();
            CListMapView.getLocationOverlay(this.listener.mapView).enableCompass();
            CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.location_fill);
            return;
        }
        // Likewise only a running client is stopped.
        if (CListMapView.getLocationClient(this.listener.mapView).isStarted()) {
            CListMapView.getLocationClient(this.listener.mapView).stop();
        }
        CListMapView.getLocationOverlay(this.listener.mapView).disableCompass();
        CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.location_nofill);
    }
}
