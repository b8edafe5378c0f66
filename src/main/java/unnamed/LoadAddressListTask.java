/*
 * Fetches the receiver list through ApiClient and, when the call succeeds and has receivers,
 * stores it in the management view and shows it. A failed status shows the server's message in an
 * alert, and an exception shows the generic failure; both are run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopReceiverAddressMgtView;

public final class LoadAddressListTask implements Runnable {

    public LoadAddressListTask(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview) {
        view = weshopreceiveraddressmgtview;
    }

    public final void run() {
        try
        {
            ReceiverInfoBean receiverinfobean = ApiClient.getReceiverList(WeShopReceiverAddressMgtView.getActivity(view));
            if(receiverinfobean.status.success)
            {
                // A successful reply without receivers changes nothing, so the view keeps whatever
                // list it showed before.
                if(receiverinfobean.hasReceivers)
                {
                    WeShopReceiverAddressMgtView.setAddressList(view, receiverinfobean);
                    WeShopReceiverAddressMgtView.showAddressList(view);
                }
            } else
            {
                // The alert is built inside runOnUiThread because this task runs off the UI
                // thread; its close button uses DismissMgtErrorClickListener.
                WeShopReceiverAddressMgtView.getActivity(view).runOnUiThread(() -> (new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view))).setIcon(R.drawable.alert_icon).setTitle(R.string.tip).setMessage(receiverinfobean.status.message).setNeutralButton(R.string.closed, new DismissMgtErrorClickListener(this)).show());
            }
        }
        catch(Exception exception)
        {
            // Exceptions show the load failure, and the list is left unchanged.
            exception.printStackTrace();
            WeShopReceiverAddressMgtView.getActivity(view).runOnUiThread(() -> ActionDispatcher.showFailure(WeShopReceiverAddressMgtView.getActivity(view), null));
        }
    }

    private WeShopReceiverAddressMgtView view;
}
