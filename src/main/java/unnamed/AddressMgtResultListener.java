package unnamed;

import android.content.Intent;

import cn.zhui.client2663710.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener implements ActivityResultListener {

    public AddressMgtResultListener(WeShopReceiverAddressMgtView weshopreceiveraddressmgtview) {
        view = weshopreceiveraddressmgtview;
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent) {
        // Reloads only on 10003, which an add or a default change returns. An edit (10001) does
        // not reload here.
        if(i == 60234 && j == 10003)
            WeShopReceiverAddressMgtView.reloadAddresses(view);
    }

    private WeShopReceiverAddressMgtView view;
}
