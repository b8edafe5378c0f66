/*
 * Creates the activity's app view on the UI thread and registers the PhoneGapZhuiPlugin service
 * with its plugin manager before LaunchUrlTask loads the start page.
 */
package unnamed;

import cn.zhui.client2663710.PhoneGap;

final class PluginRegisterTask implements Runnable {
    private AdPopupTask task;

    PluginRegisterTask(AdPopupTask adPopupTask) {
        this.task = adPopupTask;
    }

    @Override
    public final void run() {
        PhoneGap.initAppView(this.task.activity);
        PhoneGap.getAppView(this.task.activity).pluginManager.addService("PhoneGapZhuiPlugin", "cn.zhui.client2663710.PhoneGapZhuiPlugin");
    }
}
