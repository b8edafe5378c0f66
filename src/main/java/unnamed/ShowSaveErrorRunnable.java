/*
 * Runs on the UI handler to show the add endpoint's error message for a failed new-receiver save,
 * through the add view's showMessage.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;

final class ShowSaveErrorRunnable implements Runnable {

    ShowSaveErrorRunnable(SaveAddressTask saveaddresstask, SaveResponse saveresponse) {
        owner = saveaddresstask;
        response = saveresponse;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(owner.owner.view, WeShopReceiverAddressAddView.getActivity(owner.owner.view), response.result.message);
    }

    private SaveAddressTask owner;
    private SaveResponse response;
}
