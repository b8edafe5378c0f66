/*
 * Starts the list view's load-more action whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.component.XListView;

public final class XListViewClickListener implements View.OnClickListener {
    private XListView listView;

    public XListViewClickListener(XListView paramXListView) {
        this.listView = paramXListView;
    }

    public final void onClick(View paramView) {
        this.listView.startLoadMore();
    }
}
