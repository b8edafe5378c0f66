package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

public final class RefreshRunnable implements Runnable {
    final WeShopPersonalCenterView view;

    public RefreshRunnable(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Fetches with getLikeInfo(view).target.id. Nothing is posted when the result is unsuccessful or the
            // call throws, so the view stays unchanged.
            CountResult result = ApiClient.removeLike(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getLikeInfo(view).target.id);
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(view).post(new RefreshUiRunnable(this, result));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
