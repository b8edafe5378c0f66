/*
 * Tapping the signature runs its action item through ActionDispatcher in the user info view's
 * activity; pageData.signature must be non-null when the click arrives.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2663710.view.WeShopUserInfoView;

/**
 * 用户个性签名监听
 *
 */
public final class UserInfoSignatureListener implements OnClickListener {
    private WeShopUserInfoView userInfoView;
    private UserInfoGroup pageData;

    public UserInfoSignatureListener(WeShopUserInfoView view, UserInfoGroup data) {
        this.userInfoView = view;
        this.pageData = data;
    }
    
	@Override
    public final void onClick(View arg0) {
        ActionDispatcher.dispatch(
        		WeShopUserInfoView.getActivity(this.userInfoView),
                this.pageData.signature.actionItem,
                null
        );
    }
}
