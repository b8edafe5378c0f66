/*
 * Negative-button handler of the load error dialog: it closes the page by finishing the activity
 * reached through the dialog runnable's loader and its view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.CommodityDetailPageView;

final class ErrorDialogFinishListener implements DialogInterface.OnClickListener {
    private CommodityErrorDialogRunnable owner;

    ErrorDialogFinishListener(CommodityErrorDialogRunnable dialogRunnable) {
        this.owner = dialogRunnable;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(this.owner.loader.view).finish();
    }
}
