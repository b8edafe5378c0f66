package unnamed;

import android.view.View;
import android.view.animation.Animation;

/** Marks the category panel busy while it slides out, and hides its list and marks it closed once it is out. */
final class CategoryHideAnimationListener implements Animation.AnimationListener {
    private final CategoryPanel panel;

    CategoryHideAnimationListener(CategoryPanel panel) {
        this.panel = panel;
    }

    public void onAnimationStart(Animation animation) {
        panel.busy = true;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        panel.listView.setVisibility(View.GONE);
        panel.isOpen = false;
        panel.busy = false;
    }
}
