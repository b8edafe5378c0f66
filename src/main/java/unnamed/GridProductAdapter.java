/*
 * List adapter that shows the grid view's gallery images as cells of the grid's cell size, with
 * each image centred and not scaled. Each bind loads the image URL resolved for the cell size and
 * attaches a listener that reloads the grid with that image's action param.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.component.MyGridImageView;
import cn.zhui.client2663710.view.CListGridView;

import java.util.ArrayList;

public final class GridProductAdapter extends BaseAdapter {
    ArrayList items;
    /**
     * Package-visible so the click listener can reach the grid it reloads.
     */
    final CListGridView listView;
    private BaseActivity activity;

    public GridProductAdapter(CListGridView gridView, BaseActivity act) {
        listView = gridView;
        this.items = CListGridView.getGalleryImages(gridView);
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
        MyGridImageView mi;
        if (view == null) {
            // With no view to recycle, a null item yields null instead of a cell.
            if (this.items.get(position) == null) {
                return null;
            }
            mi = new MyGridImageView(this.activity, true);
            view = mi;
            mi.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.listView), CListGridView.getCellSize(this.listView)));
            mi.setAdjustViewBounds(false);
            mi.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            mi = (MyGridImageView) view;
        }
        GalleryImage image = (GalleryImage) this.items.get(position);
        // The URL is resolved from one size value, and the loader gets the cell size as width with
        // 0 as height, unlike the POI adapter, which passes the cell size for both.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.resolveImageUrl(this.activity, image.imageUrl, CListGridView.getCellSize(this.listView)), mi, this.activity.defaultImage, CListGridView.getCellSize(this.listView), 0, null, 0);
        view.setClickable(true);
        // Replaced on each bind so a recycled cell reloads with its current image's action param.
        view.setOnClickListener(new GridItemClickListener(this, image));
        return view;
    }
}
