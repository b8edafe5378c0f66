/*
 * Shows the address_error string through the add-address view's showMessage. It reaches the view
 * through the error task, the city load task and the click listener that started them.
 */
package unnamed;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;

final class ReceiverAddressAddErrorToast implements Runnable {

    private ReceiverAddressAddErrorTask owner;

    ReceiverAddressAddErrorToast(final ReceiverAddressAddErrorTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.owner.owner.owner.addView, WeShopReceiverAddressAddView.getActivity(this.owner.owner.owner.addView),
                this.owner.owner.owner.addView.getResources().getString(R.string.address_error));
    }
}
