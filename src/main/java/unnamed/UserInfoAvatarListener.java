/*
 * Dispatches the avatar's action item through ActionDispatcher when the avatar is tapped, using
 * the activity that hosts the user info view; pageData.avatar must be set by the time of the
 * click.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2663710.view.WeShopUserInfoView;

/**
 * 用户头像按钮
 */
public final class UserInfoAvatarListener implements OnClickListener {
    private WeShopUserInfoView userInfoView;
    private UserInfoGroup pageData;

    public UserInfoAvatarListener(WeShopUserInfoView view, UserInfoGroup data) {
        this.userInfoView = view;
        this.pageData = data;
    }
    @Override
    public final void onClick(View arg0) {
        ActionDispatcher.dispatch(
        		WeShopUserInfoView.getActivity(this.userInfoView), 
                this.pageData.avatar.actionItem,
                null
        );
    }
}
