/*
 * Runs off the UI thread and sets the order of the start-up popup, plugin setup and start page. It
 * posts AdPopupSetupTask only when the stored last-popup time plus the interval has passed, then
 * waits on the image latch. Next it posts the auto-close and plugin tasks, and waits on the popup
 * latch before posting LaunchUrlTask. Each branch here that skips the popup counts the matching
 * latch down itself.
 */
package unnamed;

import cn.zhui.client2663710.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdPopupTask implements Runnable {
    final PhoneGap activity;

    public AdPopupTask(PhoneGap activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        // The preferences wrapper is set on the activity before any read, because both the date
        // lookup and the later putString go through it.
        PhoneGap.setPreferences(this.activity, new PreferenceWrapper(this.activity.getSharedPreferences("login", 0)));
        try {
            if (this.activity.advConfig != null) {
                // A missing stored date defaults to 1900-01-01, so on a first run the interval
                // check passes for any realistic interval.
                Date lastDate = sdf.parse(PhoneGap.getPreferences(this.activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // Example: a stored 10:00 with intervalMinutes 30 becomes 10:30, and the popup
                // shows only if now is after that.
                lastDate.setTime(lastDate.getTime() + this.activity.advConfig.intervalMinutes * 1000 * 60);
                // Only show the popup again once the configured interval has passed
                if (lastDate.before(now)) {
                    this.activity.handler.post(new AdPopupSetupTask(this));
                } else {
                    PhoneGap.getImageLatch().countDown();
                }
            } else {
                PhoneGap.getImageLatch().countDown();
            }
            // Wait until the popup image has been loaded or skipped
            PhoneGap.getImageLatch().await();
            if (PhoneGap.isAdLoaded(this.activity)) {
                this.activity.handler.post(new AdPopupAutoCloseTask(this));
                // The time is saved only when an ad actually loaded, so a skipped or failed popup
                // does not restart the interval.
                PhoneGap.getPreferences(this.activity).putString("LastAdvPopupDate", sdf.format(now));
            } else {
                PhoneGap.getPopupLatch().countDown();
            }
            this.activity.handler.post(new PluginRegisterTask(this));
            // Wait until the popup has been closed
            PhoneGap.getPopupLatch().await();
            this.activity.handler.post(new LaunchUrlTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
