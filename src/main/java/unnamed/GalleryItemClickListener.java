/*
 * Reloads the gallery view for a tapped image: it resets the page index to 1, copies the image's
 * actionParam into the view's ActionItem, flags a reload, shows a fresh loading dialog and starts
 * the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.CListGalleryView;

final class GalleryItemClickListener implements View.OnClickListener {
  private GalleryAdapter adapter;
  private GalleryImage item;

  GalleryItemClickListener(GalleryAdapter adapter, GalleryImage item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {

    // All of this state is set before the thread starts, so it is already in place when the load
    // task runs.
    CListGalleryView.setPageIndex(this.adapter.galleryView, 1);
    CListGalleryView.getActionItem(this.adapter.galleryView).actionParam = this.item.actionParam;

    CListGalleryView.setReloading(this.adapter.galleryView, true);

    CListGalleryView.setLoadingDialog(this.adapter.galleryView, LoadingDialog.create(v.getContext()));
    CListGalleryView.getLoadingDialog(this.adapter.galleryView).show();

    new Thread(CListGalleryView.getLoadTask(this.adapter.galleryView)).start();
  }
}
