package unnamed;

import android.view.View;

/** The bar beside the open category panel slides it out. */
final class CategoryToggleBarClickListener implements View.OnClickListener {
    private final CategoryPanel panel;

    CategoryToggleBarClickListener(CategoryPanel panel) {
        this.panel = panel;
    }

    public void onClick(View view) {
        panel.hide();
    }
}
