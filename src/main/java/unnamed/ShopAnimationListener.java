/*
 * Tracks the category panel's slide animation: busy stays true while it runs, and isOpen becomes
 * true when it ends. At start, a ShopAnimationDelayRunnable is posted to run 400 ms later on the
 * shop home view's handler.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2663710.view.WeShopShopHomeView;

final class ShopAnimationListener implements android.view.animation.Animation.AnimationListener {

    ShopAnimationListener(CategoryPanel categorypanel) {
        owner = categorypanel;
    }

    public final void onAnimationStart(Animation animation) {
        owner.busy = true;
        WeShopShopHomeView.getUiHandler(owner.owner).postDelayed(new ShopAnimationDelayRunnable(this), 400L);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        owner.isOpen = true;
        owner.busy = false;
    }

    final CategoryPanel owner;
}
