/*
 * Click on a row of the selectable list: it marks the row's action item as selected in the grid
 * view and then reloads the grid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.CListGridView;

final class SelectableItemClickListener implements View.OnClickListener {
    private SelectableListAdapter adapter;
    private ActionItem item;

    SelectableItemClickListener(SelectableListAdapter adapter, ActionItem action) {
        this.adapter = adapter;
        this.item = action;
    }

    public final void onClick(View v) {
        CListGridView.selectAction(this.adapter.listView, this.item);
        CListGridView.reload(this.adapter.listView);
    }
}
