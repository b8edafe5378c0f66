/* Stand-in for the Baidu map SDK (not rebuilt: an outside service), with only the members the app calls. */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;

/** Markers drawn with one picture; a tap on a marker calls onTap with its index. */
public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private final ArrayList<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public void addItem(List<Item> list) {
        items.addAll(list);
    }

    public Item getItem(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    protected boolean onTap(int index) {
        return false;
    }
}
