/*
 * ShareRequestTask posts this to the activity's handler when it throws. It shows the caught
 * exception's message after the task has dismissed the dialog and cleared the sharing flag.
 */
package unnamed;

import cn.zhui.client2663710.ShareActivity;

final class ShareErrorNotifier implements Runnable {
    private ShareRequestTask task;
    private Exception exception;

    ShareErrorNotifier(ShareRequestTask shareRequestTask, Exception exception) {
        this.task = shareRequestTask;
        this.exception = exception;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(this.task.owner.activity, this.task.owner.activity, this.exception.getMessage());
    }
}
