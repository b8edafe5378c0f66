package unnamed;

import cn.zhui.client2663710.view.WeShopPersonalCenterView;

/**
 * Background fetch for the view, passing getPageIndex(view) and 20. A successful result is posted through
 * getUiHandler(view), a failed one the server's message; a thrown call posts only a dialog dismissal.
 */
public final class PageLoadRunnable implements Runnable {
    final WeShopPersonalCenterView view;

    public PageLoadRunnable(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            ApiResult result = ApiClient.getList(WeShopPersonalCenterView.getActivity(view), WeShopPersonalCenterView.getActionItem(view).actionParam, WeShopPersonalCenterView.getPageIndex(view), 20);
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(view).post(new PageLoadUiRunnable(this, result));
            } else WeShopPersonalCenterView.getUiHandler(view).post(() -> ActionDispatcher.showFailure(WeShopPersonalCenterView.getActivity(view), result.status));
        } catch (Exception exception) {
            WeShopPersonalCenterView.getUiHandler(view).post(new PageLoadFailRunnable(this));
            exception.printStackTrace();
        }
    }
}
