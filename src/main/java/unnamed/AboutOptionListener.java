/*
 * Builds a module-page action from the about page and menu title strings and dispatches it on the
 * menu's activity, with no inner item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.R;

/** Option menu action 5: opens the "about" module page. */
final class AboutOptionListener implements View.OnClickListener {
    private final MenuAdapter adapter;

    AboutOptionListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ActionItem about = new ActionItem();
        // MODULE_PAGE makes ActionDispatcher open it through a PageLoadTask.
        about.actionType = ActionDispatcher.MODULE_PAGE;
        about.pageUrl = adapter.activity.getString(R.string.about_page);
        about.title = adapter.activity.getString(R.string.menu_about);
        ActionDispatcher.dispatch(adapter.activity, about, null);
    }
}
