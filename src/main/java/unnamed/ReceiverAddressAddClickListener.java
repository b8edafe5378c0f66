package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressAddClickListener implements View.OnClickListener {

    final WeShopReceiverAddressAddView addView;

    public ReceiverAddressAddClickListener(final WeShopReceiverAddressAddView addView) {
        this.addView = addView;
    }

    @Override
    public final void onClick(final View v) {
        // The dialog is shown before the worker thread starts; the load task dismisses it on both
        // its normal and its exception path.
        this.addView.progressDialog.show();
        final Thread thread = new Thread(new ReceiverAddressCityLoadTask(this));
        thread.start();
    }
}
