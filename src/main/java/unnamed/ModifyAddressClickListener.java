/*
 * Opens the edit screen for the receiver shown in the detail view, sending IsModify true, the
 * receiver and action type 213, and waiting on request code 60234. A result of 10001 for that
 * request code is handled by AddressDetailResultListener, which refills this view's form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopReceiverAddressDetailView;

public final class ModifyAddressClickListener implements android.view.View.OnClickListener {

    public ModifyAddressClickListener(WeShopReceiverAddressDetailView weshopreceiveraddressdetailview) {
        view = weshopreceiveraddressdetailview;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressDetailView.getProgressDialog(view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 213;
        intent.putExtra("ActionItem", actionitem);
        WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(intent, 60234);
        // startActivityForResult does not wait for the edit screen, so the dialog only covers the
        // launch itself.
        WeShopReceiverAddressDetailView.getProgressDialog(view).dismiss();
    }

    private WeShopReceiverAddressDetailView view;
}
