/*
 * Dialog button handler that only dismisses its own dialog; the view passed to the constructor is
 * not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.WeShopUserInfoView;

public final class UserInfoDialogDismissListener implements DialogInterface.OnClickListener {
    public UserInfoDialogDismissListener(WeShopUserInfoView paramWeShopUserInfoView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int paramInt) {
        dialog.dismiss();
    }
}
