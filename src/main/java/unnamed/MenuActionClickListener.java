package unnamed;

import android.view.View;

/** A menu row of the server's: closes the menu and opens the row's action. */
final class MenuActionClickListener implements View.OnClickListener {
    private final MenuBarAdapter adapter;
    private final ActionItem item;

    MenuActionClickListener(MenuBarAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.menuBar.toggle();
        ActionDispatcher.dispatch(adapter.activity, item, null);
    }
}
