/*
 * Click handler that starts a LoadTask with a new type-262 action in mode 1 and null for the other
 * arguments. Unlike the filter listeners, it does not record the action on the user-info view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopUserInfoView;

public final class LoadListClickListener implements View.OnClickListener {
    public LoadListClickListener(WeShopUserInfoView paramWeShopUserInfoView) {
        this.userInfoView = paramWeShopUserInfoView;
    }

    private WeShopUserInfoView userInfoView;

    @Override
    public final void onClick(View paramView) {
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 262;
        new LoadTask(WeShopUserInfoView.getActivity(this.userInfoView), localActionItem, 1, null, null, null).execute();
    }
}
