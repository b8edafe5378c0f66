/*
 * Posted to the UI handler when the city list comes back empty; it in turn posts
 * ReceiverAddressAddErrorToast to the same handler, which shows the error message.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;

final class ReceiverAddressAddErrorTask implements Runnable {

    final ReceiverAddressCityLoadTask owner;

    ReceiverAddressAddErrorTask(final ReceiverAddressCityLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.getUiHandler(this.owner.owner.addView).post(new ReceiverAddressAddErrorToast(this));
    }
}
