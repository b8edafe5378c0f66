/*
 * Runs on the timer thread and posts message 1 to the layout's flip handler, so the page change
 * happens on the handler's thread rather than here.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client2663710.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageFlipTimerTask extends TimerTask {
    private ModulePageLayout layout;

    public PageFlipTimerTask(ModulePageLayout paramModulePageLayout) {
        this.layout = paramModulePageLayout;
    }

    public final void run() {
        Message localMessage = new Message();
        localMessage.what = 1;
        this.layout.flipHandler.sendMessage(localMessage);
    }
}
