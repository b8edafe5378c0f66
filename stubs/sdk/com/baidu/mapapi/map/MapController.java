/* Stand-in for the Baidu map SDK (not rebuilt: an outside service), with only the members the app calls. */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Moves the map: zoom level, centre, whether taps reach the overlays. */
public class MapController {
    float zoom = 12;
    GeoPoint center;
    boolean clickable;

    public float setZoom(float level) {
        zoom = level;
        return zoom;
    }

    public void setCenter(GeoPoint point) {
        center = point;
    }

    public void enableClick(boolean enabled) {
        clickable = enabled;
    }
}
