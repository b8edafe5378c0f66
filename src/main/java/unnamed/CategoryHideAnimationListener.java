package unnamed;

import android.view.animation.Animation;

/** Marks the category panel busy while it slides out and closed once it is out. */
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
        panel.isOpen = false;
        panel.busy = false;
    }
}
