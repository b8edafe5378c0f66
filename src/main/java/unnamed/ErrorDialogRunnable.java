/*
 * Runnable posted to the detail view's main handler after an HTML load throws. It shows an alert
 * with the exception's message, offering Retry, which reloads, and Close, which finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeiboDetailPageView;

final class ErrorDialogRunnable implements Runnable {
    ErrorDialogRunnable(LoadHtmlRunnable paramRunnable, Exception paramException) {
        this.owner = paramRunnable;
        this.exception = paramException;
    }

    final LoadHtmlRunnable owner;

    private Exception exception;

    @Override
    public final void run() {
        // A failure while building or showing the dialog is only printed, so the load error then
        // goes unshown.
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.owner.detailView)).setIcon(R.drawable.alert_icon).setTitle(R.string.tip).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.closed, new FinishClickListener(this)).create().show();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
