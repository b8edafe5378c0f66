/*
 * Handles a tap on the receiver area of the order view. With no receiver on record, it opens
 * BaseActivity with an ActionItem of type 211 and closes the progress dialog at once. Otherwise it
 * loads the receiver list on a worker thread through OrderSubmitReceiverListTask, which opens the
 * list screen and closes the dialog. Both screens are started with request code 60234, the code
 * that OrderSubmitReceiverResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopOrderSubmitView;

public final class OrderSubmitReceiverClickListener implements View.OnClickListener {

    final WeShopOrderSubmitView view;

    public OrderSubmitReceiverClickListener(final WeShopOrderSubmitView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        WeShopOrderSubmitView.getProgressDialog(this.view).show();
        if (!WeShopOrderSubmitView.getReceiverStatus(this.view).hasReceiver) {
            // no receiver yet: open the screen for adding the first one
            final Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem selItem = new ActionItem();
            selItem.actionType = 211;
            intent.putExtra("ActionItem", selItem);
            WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
        } else {
            final Thread thread = new Thread(new OrderSubmitReceiverListTask(this));
            thread.start();
        }
    }
}
