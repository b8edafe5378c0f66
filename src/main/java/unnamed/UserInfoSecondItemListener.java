/*
 * Dispatches the action item of menu entry 2, the third in the list, from the user info view's
 * activity; fewer than three items throws IndexOutOfBoundsException, and a non-PersonalCenterItem
 * there throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2663710.view.WeShopUserInfoView;

/**
 * 用户信息按钮三
 */
public final class UserInfoSecondItemListener implements OnClickListener {
    private WeShopUserInfoView userInfoView;
    private UserInfoGroup pageData;

    public UserInfoSecondItemListener(WeShopUserInfoView view, UserInfoGroup data) {
        this.userInfoView = view;
        this.pageData = data;
    }
    @Override
    public final void onClick(View arg0) {
        ActionDispatcher.dispatch(
        		WeShopUserInfoView.getActivity(this.userInfoView),
                ((PersonalCenterItem) this.pageData.menu.items.get(2)).actionItem,
                null
        );
    }
}
