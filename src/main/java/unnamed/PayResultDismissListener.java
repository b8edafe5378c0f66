/*
 * Dismisses the payment result dialog, then finishes the payment list activity with the order's
 * result code, the same code PayResultHandler returns for status {9000}.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.PaylistActivity;

public final class PayResultDismissListener implements DialogInterface.OnClickListener {
    private PaylistActivity activity;

    public PayResultDismissListener(PaylistActivity paylistActivity) {
        this.activity = paylistActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.setResult(this.activity.order.resultCode);
        this.activity.finish();
    }
}
