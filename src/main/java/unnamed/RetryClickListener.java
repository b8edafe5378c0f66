/*
 * Retry button of the load-error dialog. It starts the detail view's HTML load runnable on a new
 * thread and shows the progress dialog, which that runnable dismisses when it finishes.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.WeiboDetailPageView;

final class RetryClickListener implements DialogInterface.OnClickListener {
    RetryClickListener(ErrorDialogRunnable paramRunnable) {
        this.owner = paramRunnable;
    }

    private ErrorDialogRunnable owner;

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        new Thread(WeiboDetailPageView.getLoadHtmlRunnable(this.owner.owner.detailView)).start();
        WeiboDetailPageView.getProgressDialog(this.owner.owner.detailView).show();
    }
}
