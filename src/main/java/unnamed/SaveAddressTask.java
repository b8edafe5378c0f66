/*
 * Saves the receiver from the add view on a background thread, either as a new entry or as an
 * update. A new receiver is sent as a query string to the add endpoint, and the returned id is
 * stored on it; an edited receiver goes through ApiClient.updateReceiver. Success finishes the
 * activity with the receiver in the result: 10003 for an add and 10001 for an update. A failed
 * reply posts its message to the UI handler, and an exception posts a generic load-failure
 * message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SaveAddressTask implements Runnable {

    SaveAddressTask(SaveAddressClickListener saveaddressclicklistener) {
        owner = saveaddressclicklistener;
    }

    public final void run() {
        try {
            if(!WeShopReceiverAddressAddView.isModify(owner.view)) 
            {
                // New receiver: submit it to the add endpoint
                BaseActivity baseactivity = WeShopReceiverAddressAddView.getActivity(owner.view);
                ReceiverInfo receiverinfo = WeShopReceiverAddressAddView.getReceiverInfo(owner.view);
                // The typed values (postCode, address, receiverName, mobileNumber) are URL-encoded;
                // the other values are appended as they are. The common parameters come last.
                String url = (new StringBuilder()).append(UrlConfig.getServerUrl(baseactivity, "")).append("/weshop/user/WsReceiverAdd.").append(UrlConfig.scriptExt).append("?Province=").append(receiverinfo.province).append("&City=").append(receiverinfo.city).append("&District=").append(receiverinfo.district).append("&postCode=").append(URLEncoder.encode(receiverinfo.postCode)).append("&address=").append(URLEncoder.encode(receiverinfo.address)).append("&receiverName=").append(URLEncoder.encode(receiverinfo.receiverName)).append("&mobileNumber=").append(URLEncoder.encode(receiverinfo.mobileNumber)).append("&areaCode=").append(receiverinfo.areaCode).append("&phoneNumber=").append(receiverinfo.phoneNumber).append("&phoneExt=").append(receiverinfo.phoneExt).append("&IsDefault=").append(receiverinfo.isDefault).append(UrlConfig.getAuthQuery(baseactivity)).toString();
                // SaveResponse is built from the raw reply of HttpClient.request; its result
                // status and the new id are both read below.
                SaveResponse saveresponse = new SaveResponse(HttpClient.request(baseactivity, url, 0, true, false));
                if(saveresponse.result.success)
                {
                    Intent intent = new Intent();
                    // The server's id is written to the receiver before it goes into the intent,
                    // so the returned receiver carries its new id.
                    WeShopReceiverAddressAddView.getReceiverInfo(owner.view).id = saveresponse.id;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(owner.view));
                    // Result 10003 makes AddressMgtResultListener reload the management list.
                    WeShopReceiverAddressAddView.getActivity(owner.view).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(owner.view).finish();
                } else
                {
                    // The error dialog must run on the UI thread, so it is posted through the
                    // view's handler.
                    WeShopReceiverAddressAddView.getUiHandler(owner.view).post(new ShowSaveErrorRunnable(this, saveresponse));
                }
            } else
            {
                // Existing receiver: update it
                BaseActivity baseactivity = WeShopReceiverAddressAddView.getActivity(owner.view);
                ReceiverInfo receiverinfo = WeShopReceiverAddressAddView.getReceiverInfo(owner.view);
                ActionMenuData actionmenudata = ApiClient.updateReceiver(baseactivity, receiverinfo);
                if(actionmenudata.success)
                {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(owner.view));
                    // Result 10001 lets AddressDetailResultListener read the updated receiver from
                    // the ReceiverInfo extra.
                    WeShopReceiverAddressAddView.getActivity(owner.view).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(owner.view).finish();
                } else
                {
                    WeShopReceiverAddressAddView.getUiHandler(owner.view).post(new ShowUpdateErrorRunnable(this, actionmenudata));
                }
            }
            // Reached after either branch, so the dialog closes whether or not the server accepted
            // the request.
            owner.view.progressDialog.dismiss();
            return ;
        }
        catch(Exception exception)
        {
            // Exceptions, network failures among them, close the dialog and show the load failure.
            owner.view.progressDialog.dismiss();
            // The message is looked up from string resources inside the posted lambda, which runs
            // on the UI thread.
            WeShopReceiverAddressAddView.getUiHandler(owner.view).post(() -> WeShopReceiverAddressAddView.showMessage(owner.view, WeShopReceiverAddressAddView.getActivity(owner.view), WeShopReceiverAddressAddView.getActivity(owner.view).getString(R.string.s_notice_load_src)));
            exception.printStackTrace();
            return ;
        }
    }

    final SaveAddressClickListener owner;
}
