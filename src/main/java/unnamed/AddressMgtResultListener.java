/*
 * Reloads the management view's addresses when a child screen reports result 10003 for request
 * 60234, which SaveAddressTask sends after an add and ConfirmAddressTask after setting a default.
 * Other results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2663710.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener implements ActivityResultListener {

    public AddressMgtResultListener(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview) {
        view = weshopreceiveraddressmgtview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(requestCode == 60234 && resultCode == 10003)
            WeShopReceiverAddressMgtView.reloadAddresses(view);
    }

    private WeShopReceiverAddressMgtView view;
}
