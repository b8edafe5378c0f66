/*
 * Closes the popup on any touch. It cancels the pending timed close, hides the ad container and
 * releases the popup latch so AdPopupTask posts LaunchUrlTask. Returning true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.PhoneGap;

final class AdPopupTouchListener implements View.OnTouchListener {
    private AdPopupSetupTask setupTask;

    AdPopupTouchListener(AdPopupSetupTask adPopupSetupTask) {
        this.setupTask = adPopupSetupTask;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.setupTask.task.activity.handler.removeCallbacks(PhoneGap.getCloseRunnable(this.setupTask.task.activity));
        PhoneGap.getAdContainer(this.setupTask.task.activity).setVisibility(View.GONE);
        PhoneGap.getPopupLatch().countDown();
        return true;
    }
}
