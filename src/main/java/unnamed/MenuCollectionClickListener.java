/*
 * Closes the menu bar, then builds a module-page action whose page URL and title come from string
 * resources, and dispatches it with the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.R;

/** The collection (bookmark) row: closes the menu and opens the collection page. */
final class MenuCollectionClickListener implements View.OnClickListener {
    private final MenuBarAdapter adapter;

    MenuCollectionClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Toggled before the dispatch, in the same order MenuActionClickListener uses.
        adapter.menuBar.toggle();
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.MODULE_PAGE;
        item.pageUrl = adapter.activity.getString(R.string.collection_page);
        item.title = adapter.activity.getString(R.string.bottom_collection);
        ActionDispatcher.dispatch(adapter.activity, item, null);
    }
}
