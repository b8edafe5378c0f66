/*
 * Close-button handler of the load-error dialog. It finishes the detail view's activity, reaching
 * the view through the dialog runnable's owning LoadHtmlRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.WeiboDetailPageView;

final class FinishClickListener implements DialogInterface.OnClickListener {
    FinishClickListener(ErrorDialogRunnable paramRunnable) {
        this.owner = paramRunnable;
    }

    private ErrorDialogRunnable owner;

    @Override
    public final void onClick(DialogInterface dialog, int paramInt) {
        WeiboDetailPageView.getActivity(this.owner.owner.detailView).finish();
    }
}
