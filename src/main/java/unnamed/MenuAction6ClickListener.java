package unnamed;

import android.view.View;

/** Option menu action 6: leaves the app, closing all its screens. */
final class MenuAction6ClickListener implements View.OnClickListener {
    private final MenuAdapter adapter;

    MenuAction6ClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.finishAffinity();
    }
}
