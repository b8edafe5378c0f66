/*
 * Restores saved instance state from a Bundle into the static map view obtained from
 * CListMapView.getMapView().
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2663710.view.CListMapView;

public class MapViewStateRestorer
{
    public MapViewStateRestorer(CListMapView mapView)
    {
    }

    public void restoreState(Bundle bundle)
    {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}
