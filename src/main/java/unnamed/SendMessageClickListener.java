/*
 * Opens the message history with a user by running MessageHistoryLoadTask for action type 240. Its
 * param is "&toUID=" plus the stored userId; for example, userId 8 gives "&toUID=8". The remaining
 * arguments are 0 and nulls.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopFinishView;

public final class SendMessageClickListener implements View.OnClickListener {
    private WeShopFinishView pageView;
    private long userId;

    public SendMessageClickListener(WeShopFinishView pageView, long userId) {
        this.pageView = pageView;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 240;
        actionItem.actionParam = "&toUID=" + this.userId;
        (new MessageHistoryLoadTask(WeShopFinishView.getActivity(this.pageView), actionItem, 0, null, null, null)).execute();
    }
}
