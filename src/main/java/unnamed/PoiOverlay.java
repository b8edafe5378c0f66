package unnamed;

import java.util.ArrayList;

import android.graphics.drawable.Drawable;

import cn.zhui.client2663710.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

/** The map list's markers, one per entry; a tap on a marker opens the entry's first action. */
public final class PoiOverlay extends ItemizedOverlay<OverlayItem> {
    private final CListMapView view;
    private final ArrayList<PoiItem> items;

    public PoiOverlay(CListMapView view, Drawable marker, ArrayList<PoiItem> items, MapView mapView) {
        super(marker, mapView);
        this.view = view;
        this.items = items;
    }

    @Override
    public boolean onTap(int index) {
        ActionDispatcher.dispatch(CListMapView.getActivity(view), items.get(index).actions.get(0), null);
        return true;
    }
}
