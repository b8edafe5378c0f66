/*
 * On a tap of the ad image, runs the ad's first action, cancels the pending auto-close, hides the
 * ad container and releases the popup latch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.PhoneGap;

final class AdImageClickListener implements View.OnClickListener {
    private AdImageLoadTask task;

    AdImageClickListener(AdImageLoadTask loadTask) {
        this.task = loadTask;
    }

    @Override
    public final void onClick(View view) {
        // With no actions the tap is ignored.
        if (this.task.actionItems.size() > 0) {
            ActionDispatcher.dispatch(this.task.activity, (ActionItem) this.task.actionItems.get(0), null);
            this.task.activity.handler.removeCallbacks(PhoneGap.getCloseRunnable(this.task.activity));
            PhoneGap.getAdContainer(this.task.activity).setVisibility(View.GONE);
            PhoneGap.getPopupLatch().countDown();
        }
    }
}
