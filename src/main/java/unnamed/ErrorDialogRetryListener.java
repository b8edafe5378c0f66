/*
 * Positive-button handler of the load error dialog: it shows the view's loading dialog again and
 * then runs the view's load runnable on a new thread, so the retry does not block the dialog's
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.CommodityDetailPageView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private CommodityErrorDialogRunnable owner;

    ErrorDialogRetryListener(CommodityErrorDialogRunnable dialogRunnable) {
        this.owner = dialogRunnable;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getLoadingDialog(this.owner.loader.view).show();
        new Thread(CommodityDetailPageView.getLoadRunnable(this.owner.loader.view)).start();
    }
}
