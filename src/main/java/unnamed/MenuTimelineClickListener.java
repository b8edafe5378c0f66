/*
 * Closes the adapter's menu bar, then builds a new timeline action titled with the localized
 * bottom-timeline label and dispatches it in the adapter's activity with no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.R;

/** The timeline row: closes the menu and opens the timeline. */
final class MenuTimelineClickListener implements View.OnClickListener {
    private final MenuBarAdapter adapter;

    MenuTimelineClickListener(MenuBarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Toggled first so the menu is closed before the timeline opens.
        adapter.menuBar.toggle();
        ActionItem item = new ActionItem();
        item.actionType = ActionDispatcher.TIMELINE;
        item.title = adapter.activity.getString(R.string.bottom_timeline);
        ActionDispatcher.dispatch(adapter.activity, item, null);
    }
}
