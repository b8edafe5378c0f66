/*
 * Dispatches the action item of the menu entry at index 1, the list's second element, from the
 * user info view's activity; the menu needs at least two items, and that entry must be a
 * PersonalCenterItem.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2663710.view.WeShopUserInfoView;

/**
 * 用户信息按钮2
 */
public final class UserInfoFirstItemListener implements OnClickListener {
    private WeShopUserInfoView userInfoView;
    private UserInfoGroup pageData;

    public UserInfoFirstItemListener(WeShopUserInfoView view, UserInfoGroup data) {
        this.userInfoView = view;
        this.pageData = data;
    }
    @Override
    public final void onClick(View arg0) {
        ActionDispatcher.dispatch(
        		WeShopUserInfoView.getActivity(this.userInfoView),
                ((PersonalCenterItem) this.pageData.menu.items.get(1)).actionItem,
                null
        );
    }
}
