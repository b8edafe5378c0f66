/* Stand-in for the Baidu map SDK (not rebuilt: an outside service), with only the members the app calls. */
package com.baidu.mapapi.map;

/** The user's place on the map, with a compass that can be switched on and off. */
public class MyLocationOverlay extends Overlay {
    private boolean compass;

    public MyLocationOverlay(MapView mapView) {
    }

    public void enableCompass() {
        compass = true;
    }

    public void disableCompass() {
        compass = false;
    }

    public boolean isCompassEnable() {
        return compass;
    }
}
