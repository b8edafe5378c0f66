package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class ReloadUiRunnable implements Runnable {
    private ReloadRunnable reloadRunnable;

    ReloadUiRunnable(ReloadRunnable reloadRunnable) {
        this.reloadRunnable = reloadRunnable;
    }

    @Override
    public final void run() {
        // The label and animation depend on F.f. RefreshUiRunnable clears f, so after a refresh
        // this takes the else branch. J always shows the string, a space, then F.e.
        if (WeShopPersonalCenterView.getLikeInfo(reloadRunnable.owner.view).liked) {
            WeShopPersonalCenterView.getLikeButtonText(reloadRunnable.owner.view).setText(WeShopPersonalCenterView.getActivity(reloadRunnable.owner.view).getResources().getString(R.string.personalcenter_like_del));
            WeShopPersonalCenterView.getHeart(reloadRunnable.owner.view).startAnimation(WeShopPersonalCenterView.getLikeAnimation(reloadRunnable.owner.view));
        } else {
            WeShopPersonalCenterView.getLikeButtonText(reloadRunnable.owner.view).setText(WeShopPersonalCenterView.getActivity(reloadRunnable.owner.view).getResources().getString(R.string.personalcenter_like) + "TA");
        }
        WeShopPersonalCenterView.getLikeCountText(reloadRunnable.owner.view).setText(WeShopPersonalCenterView.getActivity(reloadRunnable.owner.view).getResources().getString(R.string.personalcenter_like_count) + " " + WeShopPersonalCenterView.getLikeInfo(reloadRunnable.owner.view).likeCount);
    }
}
