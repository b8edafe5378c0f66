/*
 * Runs on a worker thread. It reads the ActionItem extra, fetches the full-screen settings, stores
 * them on the activity and posts HtmlModeHolder to the activity's handler. It then waits on the
 * activity's icon latch, and if the icon is shown it schedules the fade-out. A failed status or
 * any exception ends in a message posted back through the handler.
 */
package unnamed;

import cn.zhui.client2663710.HtmlModeActivity;

/**
 * Off the UI thread: fetches the full-screen page's settings, has HtmlModeHolder set the screen
 * up, and once the icon has loaded lets it fade out after its time.
 */
public final class HtmlModeLoadTask implements Runnable {
    public final HtmlModeActivity activity;

    public HtmlModeLoadTask(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public void run() {
        String message;
        ActionMenuData status = null;
        try {
            ActionItem item = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
            HtmlModeInfo info = ApiClient.loadHtmlMode(activity, item.actionParam);
            if (info.status.success) {
                activity.settings = info;
                activity.iconConfig = info.iconConfig;
                activity.handler.post(new HtmlModeHolder(this));
                // Blocks this worker thread until the latch opens; HtmlModeHolder counts it down
                // at once when there is no icon config.
                HtmlModeActivity.getIconLatch().await();
                if (HtmlModeActivity.isIconShown(activity)) {
                    activity.handler.postDelayed(HtmlModeActivity.getFadeOutRunnable(activity), info.iconConfig.showDuration);
                }
                return;
            }
            message = info.status.message;
            status = info.status;
        } catch (Exception e) {
            message = e.toString();
        }
        // Copied into finals so the posted Runnable can read them; after an exception, status is
        // still null, so no status goes with the message.
        final String shown = message;
        final ActionMenuData offered = status;
        activity.handler.post(new Runnable() {
            public void run() {
                ActionDispatcher.showMessage(activity, shown, offered);
            }
        });
    }
}
