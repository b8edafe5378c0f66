/*
 * Worker-thread half of the add-address click, calling ApiClient.fetchCityList with 1. A failed
 * status posts ReceiverAddressAddPostResult to show the server message. Success with cities opens
 * BaseActivity with the list at level 0, using request code 60234, the code that
 * ReceiverAddressAddActivityResultListener checks. Success without cities posts the address error.
 * The progress dialog shown by the click listener is closed on every path, including exceptions.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;

final class ReceiverAddressCityLoadTask implements Runnable {

    final ReceiverAddressAddClickListener owner;

    ReceiverAddressCityLoadTask(final ReceiverAddressAddClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final CityListResult result = ApiClient.fetchCityList(WeShopReceiverAddressAddView.getActivity(this.owner.addView), 1);
            if (!result.status.success) {
                WeShopReceiverAddressAddView.getUiHandler(this.owner.addView).post(new ReceiverAddressAddPostResult(this, result));
            } else {
                if (result.hasCities) {
                    // open the city picker at its top level
                    final Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.owner.addView), BaseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cityListInfo", result);
                    bundle.putInt("level", 0);
                    intent.putExtras(bundle);
                    final ActionItem selItem = new ActionItem();
                    selItem.actionType = 200005;
                    intent.putExtra("ActionItem", selItem);
                    WeShopReceiverAddressAddView.getActivity(this.owner.addView).startActivityForResult(intent, 60234);
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.owner.addView).post(new ReceiverAddressAddErrorTask(this));
                }
            }
            // Every branch reaches this line, so the dialog closes whether a screen opened or a
            // message was posted.
            this.owner.addView.progressDialog.dismiss();
        } catch (Exception e) {
            this.owner.addView.progressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
