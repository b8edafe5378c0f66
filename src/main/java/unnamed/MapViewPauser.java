/*
 * Pauses the static map view held by CListMapView when pauseMap is called.
 */
package unnamed;

import cn.zhui.client2663710.view.CListMapView;

public class MapViewPauser
{
    public MapViewPauser(CListMapView mapView)
    {
    }

    public void pauseMap()
    {
        CListMapView.getMapView().onPause();
    }
}
