/*
 * Returns the receiver at this row's position to the activity that opened the list, with result
 * 10002, and closes the list screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class SelectAddressClickListener implements android.view.View.OnClickListener {

    SelectAddressClickListener(AddressListAdapter addresslistadapter, int i) {
        adapter = addresslistadapter;
        position = i;
    }

    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
        Intent intent = new Intent();
        intent.putExtra("ReceiverInfo", (Serializable)WeShopReceiverAddressMgtView.getAddressList(adapter.view).receivers.get(position));
        // setResult is called before finish so the caller receives the ReceiverInfo extra.
        adapter.activity.setResult(10002, intent);
        adapter.activity.finish();
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
    }

    private AddressListAdapter adapter;
    private int position;
}
