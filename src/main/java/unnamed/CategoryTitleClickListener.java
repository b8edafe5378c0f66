package unnamed;

import android.view.View;

/** A tap on the category panel's header slides the panel out. */
final class CategoryTitleClickListener implements View.OnClickListener {
    private final CategoryPanel panel;

    CategoryTitleClickListener(CategoryPanel panel) {
        this.panel = panel;
    }

    public void onClick(View view) {
        panel.hide();
    }
}
