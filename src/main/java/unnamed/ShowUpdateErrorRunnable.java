/*
 * Runs on the UI handler to show the error message from a failed ApiClient.updateReceiver call on
 * an edited receiver, using the add view's showMessage.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;

final class ShowUpdateErrorRunnable implements Runnable {

    ShowUpdateErrorRunnable(SaveAddressTask saveaddresstask, ActionMenuData actionmenudata) {
        owner = saveaddresstask;
        result = actionmenudata;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(owner.owner.view, WeShopReceiverAddressAddView.getActivity(owner.owner.view), result.message);
    }

    private SaveAddressTask owner;
    private ActionMenuData result;
}
