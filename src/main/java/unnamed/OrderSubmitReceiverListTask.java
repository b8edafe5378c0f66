/*
 * Worker-thread step of OrderSubmitReceiverClickListener. It fetches the receiver list from
 * ApiClient, passes it with an ActionItem of type 210 to BaseActivity, and starts that activity
 * for result with request code 60234. The progress dialog shown by the click listener is dismissed
 * whether the fetch succeeds or throws.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.view.WeShopOrderSubmitView;

final class OrderSubmitReceiverListTask implements Runnable {

    private OrderSubmitReceiverClickListener owner;

    OrderSubmitReceiverListTask(final OrderSubmitReceiverClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            final ReceiverInfoBean receiver = ApiClient.getReceiverList(WeShopOrderSubmitView.getActivity(this.owner.view));
            final Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.owner.view), BaseActivity.class);
            final ActionItem selItem = new ActionItem();
            selItem.actionType = 210;
            intent.putExtra("ReceiverInfo", receiver);
            intent.putExtra("ActionItem", selItem);
            WeShopOrderSubmitView.getActivity(this.owner.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            // Without this dismiss, a failed fetch would leave the progress dialog on screen.
            WeShopOrderSubmitView.getProgressDialog(this.owner.view).dismiss();
        }
    }
}
