/*
 * Runs on the UI thread when the city list request returns a failed status, and shows the server's
 * status message through the add-address view's showMessage.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;

final class ReceiverAddressAddPostResult implements Runnable {

    private ReceiverAddressCityLoadTask task;
    private CityListResult result;

    ReceiverAddressAddPostResult(final ReceiverAddressCityLoadTask task, final CityListResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.task.owner.addView, WeShopReceiverAddressAddView.getActivity(this.task.owner.addView),
                this.result.status.message);
    }
}
