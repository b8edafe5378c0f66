/*
 * Ignores both the dialog and the button index, giving a dialog button a listener that takes no
 * action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public EmptyDialogClickListener(WeShopReceiverAddressAddView weshopreceiveraddressaddview) {
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
