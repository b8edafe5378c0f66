/*
 * Feeds gallery images to a Gallery widget, one ImageView per GalleryImage taken from the
 * CListGalleryView's item list. Each bind loads the image at the view's image width and height
 * through the activity's image loader and attaches a GalleryItemClickListener, which reloads the
 * gallery view with that image's actionParam.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
  /**
   * Package-private and taken from the gallery view once, at construction; getCount, getItem and
   * getView all read this list.
   */
  ArrayList items;
  private BaseActivity activity;
  final CListGalleryView galleryView;

  public GalleryAdapter(CListGalleryView galleryView, BaseActivity activity) {
    this.galleryView = galleryView;
    this.items = CListGalleryView.getGalleryItems(galleryView);
    this.activity = activity;
  }
  
  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ImageView imageView = null;

    if (convertView == null) {
      GalleryImage item = (GalleryImage) this.items.get(position);
      if (item == null) {
        // A null entry with no view to recycle yields no view at all.
        return null;
      }

      imageView = new ImageView(this.activity);
      // New views get fixed Gallery layout params equal to the image width and height, and CENTER
      // shows the bitmap without scaling it.
      imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(galleryView),
          CListGalleryView.getImageHeight(galleryView)));
      imageView.setAdjustViewBounds(false);
      imageView.setScaleType(ImageView.ScaleType.CENTER);
    } else {
      imageView = (ImageView) convertView;
    }

    GalleryImage item = (GalleryImage) this.items.get(position);

    // The same width and height go to getImageUrl and to loadImage.
    String url = ApiClient.getImageUrl(this.activity, item.imageUrl, CListGalleryView.getImageWidth(galleryView), CListGalleryView
        .getImageHeight(galleryView));

    this.activity.imageLoader.loadImage(this.activity, url, imageView, this.activity.defaultImage, CListGalleryView
        .getImageWidth(galleryView), CListGalleryView.getImageHeight(galleryView), null, 0);

    imageView.setClickable(true);
    // A new listener is attached on every bind, replacing the previous item's listener when a view
    // is recycled.
    imageView.setOnClickListener(new GalleryItemClickListener(this, item));

    return imageView;
  }
}
