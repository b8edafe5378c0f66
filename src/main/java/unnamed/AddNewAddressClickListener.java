/*
 * Opens the screen for entering a new receiver address when the add button on the management view
 * is pressed. That screen is launched for a result with request code 60234, so its answer comes
 * back to the management view's result listeners.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopReceiverAddressMgtView;

final class AddNewAddressClickListener implements android.view.View.OnClickListener {

    AddNewAddressClickListener(AddressMgtInitRunnable addressmgtinitrunnable) {
        owner = addressmgtinitrunnable;
    }

    public final void onClick(View view) {
        WeShopReceiverAddressMgtView.getProgressDialog(owner.view).show();
        Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(owner.view), BaseActivity.class);
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 211;
        // Both flags are sent as false here, while ModifyAddressClickListener sends IsModify true
        // together with the receiver to edit.
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", false);
        intent.putExtra("ActionItem", actionitem);
        WeShopReceiverAddressMgtView.getActivity(owner.view).startActivityForResult(intent, 60234);
        // The dialog is shown and dismissed within this one call, because startActivityForResult
        // returns without waiting for the new screen.
        WeShopReceiverAddressMgtView.getProgressDialog(owner.view).dismiss();
    }

    private AddressMgtInitRunnable owner;
}
