/*
 * Wires up the management view: the add button opens the new-address screen, and the list gets an
 * adapter over the view's address list. The add listener keeps this runnable as its owner to reach
 * the view.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopReceiverAddressMgtView;

public final class AddressMgtInitRunnable implements Runnable {

    public AddressMgtInitRunnable(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview) {
        view = weshopreceiveraddressmgtview;
    }

    public final void run() {
        WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddNewAddressClickListener(this));
        AddressListAdapter addresslistadapter = new AddressListAdapter(view, WeShopReceiverAddressMgtView.getActivity(view));
        WeShopReceiverAddressMgtView.getListView(view).setAdapter(addresslistadapter);
    }

    final WeShopReceiverAddressMgtView view;
}
