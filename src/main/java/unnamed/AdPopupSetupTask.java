/*
 * Builds the popup view on the UI thread. AdPopupTask posts it once the popup interval has passed.
 * It makes the root layout the content view and fills it with a full-screen, centred, vertical
 * container in the configured background colour. Display types 0 and 1 add an image view and start
 * AdImageLoadTask on the configured image URL. Any other type counts the image latch down at once,
 * so the waiting AdPopupTask thread goes on.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2663710.PhoneGap;

final class AdPopupSetupTask implements Runnable {
    final AdPopupTask task;

    AdPopupSetupTask(AdPopupTask adPopupTask) {
        this.task = adPopupTask;
    }

    @Override
    public final void run() {
        this.task.activity.setContentView(PhoneGap.getRootLayout(this.task.activity));
        PhoneGap.setAdLayout(this.task.activity, new LinearLayout(this.task.activity));
        PhoneGap.getAdContainer(this.task.activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PhoneGap.getAdContainer(this.task.activity).setGravity(Gravity.CENTER);
        PhoneGap.getAdContainer(this.task.activity).setOrientation(LinearLayout.VERTICAL);
        PhoneGap.getAdContainer(this.task.activity).setBackgroundColor(this.task.activity.advConfig.backgroundColor);
        // A touch closes the popup only when this flag is set; otherwise closing is left to the
        // delayed close runnable.
        if (this.task.activity.advConfig.closeOnTouch) {
            PhoneGap.getAdContainer(this.task.activity).setOnTouchListener(new AdPopupTouchListener(this));
        }
        switch (this.task.activity.advConfig.displayType) {
            case 0:
            case 1:
                PhoneGap.setAdImage(this.task.activity, new ImageView(this.task.activity));
                PhoneGap.getAdImage(this.task.activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                PhoneGap.getAdContainer(this.task.activity).addView(PhoneGap.getAdImage(this.task.activity));
                PhoneGap.getRootLayout(this.task.activity).addView(PhoneGap.getAdContainer(this.task.activity));
                // This branch does not touch the image latch, so the AdPopupTask thread keeps
                // waiting on it after this method returns.
                new AdImageLoadTask(this.task.activity, this.task.activity, PhoneGap.getAdImage(this.task.activity), this.task.activity.advConfig.actionItems).execute(new String[]{this.task.activity.advConfig.imageUrl});
                return;
            default:
                PhoneGap.getImageLatch().countDown();
                return;
        }
    }
}
