/*
 * Runs the cover's action item through ActionDispatcher when tapped, from the user info view's
 * activity, with null passed as the third argument.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2663710.view.WeShopUserInfoView;

/**
 * 用户封面按钮
 *
 */
public final class UserInfoCoverListener implements OnClickListener {
    private WeShopUserInfoView userInfoView;
    private UserInfoGroup pageData;

    public UserInfoCoverListener(WeShopUserInfoView view, UserInfoGroup data) {
        this.userInfoView = view;
        this.pageData = data;
    }
    @Override
    public final void onClick(View arg0) {
        ActionDispatcher.dispatch(
        		WeShopUserInfoView.getActivity(this.userInfoView),
                this.pageData.cover.actionItem,
                null
        );
    }
}
