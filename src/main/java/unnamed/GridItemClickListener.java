/*
 * Click on a gallery cell: it restarts the grid's paging at page one with the tapped image's
 * action param, flags the grid as loading, shows the loading dialog and runs the grid's load
 * runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {
    private GridProductAdapter adapter;
    private GalleryImage item;

    GridItemClickListener(GridProductAdapter adapter, GalleryImage img) {
        this.adapter = adapter;
        this.item = img;
    }

    public final void onClick(View v) {
        CListGridView.setPageIndex(this.adapter.listView, 1);
        CListGridView.getActionItem(this.adapter.listView).actionParam = this.item.actionParam;
        CListGridView.setLoading(this.adapter.listView, true);
        CListGridView.getLoadingDialog(this.adapter.listView).show();
        new Thread(CListGridView.getLoadRunnable(this.adapter.listView)).start();
    }
}
