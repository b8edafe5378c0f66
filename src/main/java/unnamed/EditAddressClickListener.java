/*
 * Opens a receiver from the address list for editing. The receiver at this row's position and
 * action type 200004 are sent to a new screen launched with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class EditAddressClickListener implements android.view.View.OnClickListener {

    EditAddressClickListener(AddressListAdapter addresslistadapter, int i) {
        adapter = addresslistadapter;
        position = i;
    }

    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
        Intent intent = new Intent(adapter.activity, BaseActivity.class);
        // The cast is needed because receivers is a raw list, and the element must be Serializable
        // to go into the intent.
        intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(adapter.view).receivers.get(position));
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200004;
        intent.putExtra("ActionItem", actionitem);
        adapter.activity.startActivityForResult(intent, 60234);
        // startActivityForResult returns at once, so the dialog is shown and dismissed within this
        // one click.
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
    }

    private AddressListAdapter adapter;
    private int position;
}
