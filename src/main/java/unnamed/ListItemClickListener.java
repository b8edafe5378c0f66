/*
 * When a category label is tapped, stores its ActionItem as the gallery view's selected item and
 * then reloads that view; the selection is set first so the reload sees it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.CListGalleryView;

final class ListItemClickListener implements View.OnClickListener {

  private GalleryCategoryAdapter adapter;
  private ActionItem item;

  ListItemClickListener(GalleryCategoryAdapter adapter, ActionItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {

    CListGalleryView.setSelectedItem(this.adapter.listView, this.item);
    CListGalleryView.reload(this.adapter.listView);
  }
}
