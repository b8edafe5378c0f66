package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class ReloadUiRunnable implements Runnable {
    private ReloadRunnable reloadRunnable;

    ReloadUiRunnable(ReloadRunnable reloadRunnable) {
        this.reloadRunnable = reloadRunnable;
    }

    @Override
    public final void run() {
        // The label and animation depend on liked. RefreshUiRunnable clears liked, so after a refresh
        // this takes the else branch. The like count always shows the string, a space, then likeCount.
        if (WeShopPersonalCenterView.getLikeInfo(reloadRunnable.owner.view).liked) {
            WeShopPersonalCenterView.getLikeButtonText(reloadRunnable.owner.view).setText(WeShopPersonalCenterView.getActivity(reloadRunnable.owner.view).getResources().getString(R.string.personalcenter_like_del));
            WeShopPersonalCenterView.getHeart(reloadRunnable.owner.view).startAnimation(WeShopPersonalCenterView.getLikeAnimation(reloadRunnable.owner.view));
        } else {
            WeShopPersonalCenterView.getLikeButtonText(reloadRunnable.owner.view).setText(WeShopPersonalCenterView.getActivity(reloadRunnable.owner.view).getResources().getString(R.string.personalcenter_like) + "TA");
        }
        WeShopPersonalCenterView.getLikeCountText(reloadRunnable.owner.view).setText(WeShopPersonalCenterView.getActivity(reloadRunnable.owner.view).getResources().getString(R.string.personalcenter_like_count) + " " + WeShopPersonalCenterView.getLikeInfo(reloadRunnable.owner.view).likeCount);
    }
}
