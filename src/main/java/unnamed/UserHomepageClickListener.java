/*
 * On a click, builds a fresh action item of type 200009 for the user of the given group and
 * dispatches it from the user info view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopUserInfoView;

/**
 * Dispatches action 200009 for this user.
 */
public final class UserHomepageClickListener implements View.OnClickListener {
    public UserHomepageClickListener(WeShopUserInfoView paramWeShopUserInfoView, UserInfoGroup paramUserInfoGroup) {
        this.userInfoView = paramWeShopUserInfoView;
        this.userInfo = paramUserInfoGroup;
    }

    private WeShopUserInfoView userInfoView;

    private UserInfoGroup userInfo;

    @Override
    public final void onClick(View paramView) {
        ActionItem localActionItem = new ActionItem();
        localActionItem.actionType = 200009;
        // The param starts with "&" so it can follow other query parameters.
        localActionItem.actionParam = ("&hpUid=" + this.userInfo.user.uid);
        ActionDispatcher.dispatch(WeShopUserInfoView.getActivity(this.userInfoView), localActionItem, null);
    }
}
