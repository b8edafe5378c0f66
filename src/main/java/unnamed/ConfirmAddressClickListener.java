/*
 * Saves the shown receiver as the default address when the confirm button is pressed. The progress
 * dialog is shown here, and ConfirmAddressTask makes the network call on a new thread so it stays
 * off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopReceiverAddressDetailView;

public final class ConfirmAddressClickListener implements android.view.View.OnClickListener {

    public ConfirmAddressClickListener(WeShopReceiverAddressDetailView weshopreceiveraddressdetailview) {
        view = weshopreceiveraddressdetailview;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressDetailView.getProgressDialog(view).show();
        (new Thread(new ConfirmAddressTask(this))).start();
    }

    final WeShopReceiverAddressDetailView view;
}
