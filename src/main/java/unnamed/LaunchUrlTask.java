/*
 * Posted by AdPopupTask once the popup latch is released, this loads the start page named by the
 * launching intent's "url" extra.
 */
package unnamed;

import cn.zhui.client2663710.PhoneGap;

final class LaunchUrlTask implements Runnable {
    private AdPopupTask task;

    LaunchUrlTask(AdPopupTask adPopupTask) {
        this.task = adPopupTask;
    }

    @Override
    public final void run() {
        String url = this.task.activity.getIntent().getStringExtra("url");
        PhoneGap.loadStartUrl(this.task.activity, url);
    }
}
