/*
 * Click handler that records action 232 on the user-info view and starts a FilterTask with a new
 * type-232 action whose parameter is FilterType=8. It passes mode 1 and null for the remaining
 * arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopUserInfoView;

public final class FilterType8ClickListener implements View.OnClickListener {
    public FilterType8ClickListener(WeShopUserInfoView paramWeShopUserInfoView) {
        this.userInfoView = paramWeShopUserInfoView;
    }

    private WeShopUserInfoView userInfoView;

    @Override
    public final void onClick(View paramView) {
        // A fresh ActionItem is built on each click, so no state carries over between taps. This
        // matches the other FilterType listeners except for the value 8.
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 232;
        WeShopUserInfoView.setAction(this.userInfoView, 232);
        localActionItem.actionParam = "FilterType=8";
        new FilterTask(WeShopUserInfoView.getActivity(this.userInfoView), localActionItem, 1, null, null, null).execute();
    }
}
