package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

final class ReloadRunnable implements Runnable {
    final PersonalCenterResultListener owner;

    ReloadRunnable(PersonalCenterResultListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            // Always reloads with 1 and 20. setLikeInfo(view, result.likeInfo) is set on this worker thread before
            // the UI update is posted. Failures are only printed.
            ApiResult result = ApiClient.getList(WeShopPersonalCenterView.getActivity(owner.view), WeShopPersonalCenterView.getActionItem(owner.view).actionParam, 1, 20);
            if (result.status.success) {
                WeShopPersonalCenterView.setLikeInfo(owner.view, result.likeInfo);
                WeShopPersonalCenterView.getUiHandler(owner.view).post(new ReloadUiRunnable(this));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
