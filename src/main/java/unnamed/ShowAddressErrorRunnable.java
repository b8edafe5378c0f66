/*
 * Shows the server's error message from a failed default-address save in an alert with a close
 * button. ConfirmAddressTask posts it to the UI handler, and it reaches the detail view through
 * the task's click listener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.WeShopReceiverAddressDetailView;

final class ShowAddressErrorRunnable implements Runnable {

    ShowAddressErrorRunnable(ConfirmAddressTask confirmaddresstask, ActionMenuData actionmenudata) {
        owner = confirmaddresstask;
        result = actionmenudata;
    }

    public final void run() {
        (new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(owner.owner.view))).setIcon(R.drawable.alert_icon).setTitle(R.string.tip).setMessage(result.message).setNeutralButton(R.string.closed, new DismissErrorClickListener(this)).show();
    }

    private ConfirmAddressTask owner;
    private ActionMenuData result;
}
