/*
 * Runs on the activity's handler and schedules the activity's close runnable to run after the
 * configured showDuration delay.
 */
package unnamed;

import cn.zhui.client2663710.PhoneGap;

final class AdPopupAutoCloseTask implements Runnable {
    private AdPopupTask task;

    AdPopupAutoCloseTask(AdPopupTask adPopupTask) {
        this.task = adPopupTask;
    }

    @Override
    public final void run() {
        this.task.activity.handler.postDelayed(PhoneGap.getCloseRunnable(this.task.activity), this.task.activity.advConfig.showDuration);
    }
}
