/*
 * Handles the return from the receiver screens started with request code 60234. On result code
 * 10002 or 10003 with a ReceiverInfo extra, it shows the receiver rows, hides the no-receiver
 * hint, fills in name, phone and full address, and stores the receiver id. When the receiver's
 * province differs from the stored area id, it stores the new province and starts
 * OrderSubmitFreightTask so that freight and total are fetched again.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.view.WeShopOrderSubmitView;

public final class OrderSubmitReceiverResultListener implements ActivityResultListener {

    final WeShopOrderSubmitView view;

    public OrderSubmitReceiverResultListener(final WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 60234 && (resultCode == 10002
                || resultCode == 10003)) {
            // A missing extra yields null, and the screen is then left unchanged.
            final ReceiverInfo info = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            if (info != null) {
                WeShopOrderSubmitView.getReceiverIcon(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverNameText(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverPhoneText(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverAddressText(this.view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getNoReceiverHint(this.view).setVisibility(View.GONE);
                WeShopOrderSubmitView.getReceiverNameText(this.view).setText(info.receiverName);
                WeShopOrderSubmitView.getReceiverPhoneText(this.view).setText(info.mobileNumber);
                WeShopOrderSubmitView.getReceiverAddressText(this.view).setText(info.fullAddress);

                WeShopOrderSubmitView.setReceiverId(this.view, info.id);

                // a new area may change the freight, so fetch the price again
                if (WeShopOrderSubmitView.getAreaId(this.view) != info.province) {
                    WeShopOrderSubmitView.setAreaId(this.view, info.province);
                    new Thread(new OrderSubmitFreightTask(this)).start();
                }
            }
        }
    }
}
