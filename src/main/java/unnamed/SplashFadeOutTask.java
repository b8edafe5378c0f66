/*
 * Fades the ad container out over one second, hides it and counts the popup latch down so
 * AdPopupTask goes on to post LaunchUrlTask. The container is set to GONE as soon as the animation
 * starts.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2663710.PhoneGap;

public final class SplashFadeOutTask implements Runnable {
    private PhoneGap activity;

    public SplashFadeOutTask(PhoneGap phoneGap) {
        this.activity = phoneGap;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        PhoneGap.getAdContainer(this.activity).startAnimation(alphaAnimation);
        PhoneGap.getAdContainer(this.activity).setVisibility(View.GONE);
        PhoneGap.getPopupLatch().countDown();
    }
}
