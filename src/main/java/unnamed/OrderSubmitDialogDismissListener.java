/*
 * Dialog button handler that only dismisses the dialog it is attached to; the view passed to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.WeShopOrderSubmitView;

public final class OrderSubmitDialogDismissListener implements DialogInterface.OnClickListener {

    public OrderSubmitDialogDismissListener(final WeShopOrderSubmitView view) {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
