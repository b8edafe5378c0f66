/*
 * ShareRequestTask posts this when the server reply is not successful. It shows the status message
 * from the stored share response.
 */
package unnamed;

import cn.zhui.client2663710.ShareActivity;

final class ShareSuccessNotifier implements Runnable {
    private ShareRequestTask task;

    ShareSuccessNotifier(ShareRequestTask shareRequestTask) {
        this.task = shareRequestTask;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(this.task.owner.activity, this.task.owner.activity, ShareActivity.getResponse(this.task.owner.activity).status.message);
    }
}
