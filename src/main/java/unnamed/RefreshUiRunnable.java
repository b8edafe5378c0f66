/*
 * Applies a successful removeLike response on the UI thread. It clears liked, decrements and shows
 * the stored like count, resets the button label to the like text, and takes the response's likeId
 * when one is present.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class RefreshUiRunnable implements Runnable {
    private CountResult result;
    private RefreshRunnable refreshRunnable;

    RefreshUiRunnable(RefreshRunnable refreshRunnable, CountResult result) {
        this.refreshRunnable = refreshRunnable;
        this.result = result;
    }

    @Override
    public final void run() {
        // Clearing liked here decides which branch ReloadUiRunnable takes later.
        WeShopPersonalCenterView.getLikeInfo(refreshRunnable.view).liked = false;
        // The pre-decrement changes likeCount in the shared like info before it is shown; from 5,
        // the text reads the label, a space and 4.
        WeShopPersonalCenterView.getLikeCountText(refreshRunnable.view).setText(WeShopPersonalCenterView.getActivity(refreshRunnable.view).getResources().getString(R.string.personalcenter_like_count) + " " + --WeShopPersonalCenterView.getLikeInfo(refreshRunnable.view).likeCount);
        WeShopPersonalCenterView.getLikeButtonText(refreshRunnable.view).setText(WeShopPersonalCenterView.getActivity(refreshRunnable.view).getResources().getString(R.string.personalcenter_like) + "TA");
        // likeId keeps its previous value when the result carries none.
        if (result.likeId != null) {
            WeShopPersonalCenterView.getLikeInfo(refreshRunnable.view).likeId = result.likeId;
        }
    }
}
