package unnamed;

import android.view.View;

/** Shows the toggle bar beside the category panel once the panel has slid in. */
final class ShopAnimationDelayRunnable implements Runnable {
    private final ShopAnimationListener listener;

    ShopAnimationDelayRunnable(ShopAnimationListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.owner.toggleBar.setVisibility(View.VISIBLE);
    }
}
