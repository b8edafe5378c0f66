/*
 * List adapter that shows the grid view's POI items as square image cells. Each cell is a grid
 * image view whose width and height both equal the grid's cell size, and its image URL is
 * requested at that same size. Every bind attaches a new click listener that carries the item
 * shown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.component.MyGridImageView;
import cn.zhui.client2663710.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
    private CListGridView listView;
    ArrayList items;
    BaseActivity activity;

    public GridImageAdapter(CListGridView gridView, BaseActivity act) {
        listView = gridView;
        // The items come from the grid view; count, item and view lookups all read this list by
        // position.
        this.items = CListGridView.getPoiItems(gridView);
        this.activity = act;
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        PoiItem image = (PoiItem) this.items.get(position);
        MyGridImageView mi;
        // A cell is built only when no view is recycled; a recycled view already has its layout
        // params, so only the image and the listener are set again.
        if (view == null) {
            // With no view to recycle, a null item yields null instead of a cell.
            if (image == null) {
                return null;
            }
            mi = new MyGridImageView(this.activity, true);
            view = mi;
            mi.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.listView), CListGridView.getCellSize(this.listView)));
            mi.setAdjustViewBounds(false);
        } else {
            mi = (MyGridImageView) view;
        }
        // The image is loaded on every bind, new or recycled, so the cell points at this
        // position's picture; width and height both pass the cell size.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, image.imageUrl, CListGridView.getCellSize(this.listView), CListGridView.getCellSize(this.listView)), mi, this.activity.defaultImage, CListGridView.getCellSize(this.listView), CListGridView.getCellSize(this.listView), null, 0);
        view.setClickable(true);
        // A fresh listener per bind makes a recycled cell act on its current item, not the one it
        // showed before.
        view.setOnClickListener(new GridImageClickListener(this, image));
        return view;
    }
}
