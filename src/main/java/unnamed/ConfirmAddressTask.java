/*
 * Runs on a background thread to mark the detail view's receiver as default and send it with
 * ApiClient.updateReceiver. On success the activity finishes with result 10003, which makes the
 * management view reload its list. On a failed response or an exception, the earlier isDefault
 * value is put back and an error is shown through the UI.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2663710.view.WeShopReceiverAddressDetailView;

final class ConfirmAddressTask implements Runnable {

    ConfirmAddressTask(ConfirmAddressClickListener confirmaddressclicklistener) {
        owner = confirmaddressclicklistener;
    }

    public final void run() {
        // Mark this receiver as the default one and save it; a failed save restores the old mark
        boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(owner.view).isDefault;
        WeShopReceiverAddressDetailView.getReceiverInfo(owner.view).isDefault = true;
        try
        {
            ActionMenuData actionmenudata = ApiClient.updateReceiver(WeShopReceiverAddressDetailView.getActivity(owner.view), WeShopReceiverAddressDetailView.getReceiverInfo(owner.view));
            // The server's message is shown in an alert posted to the view's UI handler, because
            // dialogs must be built on the UI thread.
            if(!actionmenudata.success)
            {
                WeShopReceiverAddressDetailView.getReceiverInfo(owner.view).isDefault = wasDefault;
                WeShopReceiverAddressDetailView.getUiHandler(owner.view).post(new ShowAddressErrorRunnable(this, actionmenudata));
            } else
            {
                Intent intent = new Intent();
                // The intent carries no extras; AddressMgtResultListener checks only the result
                // code.
                WeShopReceiverAddressDetailView.getActivity(owner.view).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(owner.view).finish();
            }
            // Reached after both the success and the failed-response branch, so the dialog closes
            // either way before returning.
            WeShopReceiverAddressDetailView.getProgressDialog(owner.view).dismiss();
            return ;
        }
        catch(Exception exception)
        {
            // Exceptions show the load failure.
            WeShopReceiverAddressDetailView.getReceiverInfo(owner.view).isDefault = wasDefault;
            WeShopReceiverAddressDetailView.getProgressDialog(owner.view).dismiss();
            exception.printStackTrace();
            WeShopReceiverAddressDetailView.getUiHandler(owner.view).post(() -> ActionDispatcher.showFailure(WeShopReceiverAddressDetailView.getActivity(owner.view), null));
        }
    }

    final ConfirmAddressClickListener owner;
}
