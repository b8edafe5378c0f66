/*
 * On a tap, dispatches the action item of pageData.cover through ActionDispatcher from the user
 * info view's activity, so this tap and a tap on the cover run the same action.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2663710.view.WeShopUserInfoView;

/**
 * 用户信息横幅按钮
 */
public final class UserInfoBannerListener implements OnClickListener {
    private WeShopUserInfoView userInfoView;
    private UserInfoGroup pageData;

    public UserInfoBannerListener(WeShopUserInfoView view, UserInfoGroup data) {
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
