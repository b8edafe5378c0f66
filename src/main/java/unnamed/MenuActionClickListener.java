package unnamed;

import android.view.View;

/** A menu row of the server's: closes the menu and opens the row's action. */
final class MenuActionClickListener implements View.OnClickListener {
    private final MenuAdapter2 adapter;
    private final ActionItem item;

    MenuActionClickListener(MenuAdapter2 adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.menuBar.toggle();
        ActionDispatcher.dispatch(adapter.activity, item, null);
    }
}
