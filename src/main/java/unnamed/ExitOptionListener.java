package unnamed;

import android.view.View;

/** Option menu action 6: leaves the app, closing all its screens. */
final class ExitOptionListener implements View.OnClickListener {
    private final MenuAdapter adapter;

    ExitOptionListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.finishAffinity();
    }
}
