package unnamed;

import android.view.View;

import cn.zhui.client2663710.R;

/** Option menu action 5: opens the "about" module page. */
final class MenuAction5ClickListener implements View.OnClickListener {
    private final MenuAdapter adapter;

    MenuAction5ClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ActionItem about = new ActionItem();
        about.actionType = ActionDispatcher.MODULE_PAGE;
        about.pageUrl = adapter.activity.getString(R.string.about_page);
        about.title = adapter.activity.getString(R.string.menu_about);
        ActionDispatcher.dispatch(adapter.activity, about, null);
    }
}
