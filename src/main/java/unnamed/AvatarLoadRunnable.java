/*
 * Records action 200009 on the user-info view, then asks the activity's image loader to fetch the
 * user's avatar into a round image view. The URL is resolved for a 70 dp target, and the loader is
 * given that same size in pixels as both width and height.
 */
package unnamed;

import cn.zhui.client2663710.component.RoundImageView;
import cn.zhui.client2663710.view.WeShopUserInfoView;

public final class AvatarLoadRunnable implements Runnable {
    public AvatarLoadRunnable(WeShopUserInfoView paramWeShopUserInfoView, UserInfoGroup paramUserInfoGroup, RoundImageView paramRoundImageView) {
        this.userInfoView = paramWeShopUserInfoView;
        this.userInfo = paramUserInfoGroup;
        this.avatarView = paramRoundImageView;
    }

    private WeShopUserInfoView userInfoView;

    private RoundImageView avatarView;

    private UserInfoGroup userInfo;

    @Override
    public final void run() {
        WeShopUserInfoView.setAction(this.userInfoView, 200009);
        // dipToPx(…, 70) is computed three times: once to size the resolved URL and twice as the
        // target width and height. All three must change together to keep the request and the view
        // size equal.
        WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.userInfoView), ApiClient.resolveImageUrl(WeShopUserInfoView.getActivity(this.userInfoView), this.userInfo.user.avatarUrl, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F)), this.avatarView, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), null, 0);
    }
}
