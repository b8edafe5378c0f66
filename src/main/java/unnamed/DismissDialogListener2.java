package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.WeShopUserInfoView;

/**
 * The view argument is ignored. A click only dismisses the dialog.
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(WeShopUserInfoView paramWeShopUserInfoView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int paramInt) {
        dialog.dismiss();
    }
}
