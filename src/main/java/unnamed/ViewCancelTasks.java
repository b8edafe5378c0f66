package unnamed;

import cn.zhui.client2663710.view.WeShopDetailPageView;

/**
 * Cancels the page's cart count and comment tasks, passing true to cancel. A task that is null is
 * skipped.
 */
public final class ViewCancelTasks implements CancellableTask {
    private WeShopDetailPageView pageView;

    public ViewCancelTasks(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void cancelTasks() {
        if (WeShopDetailPageView.getCartCountTask(this.pageView) != null) {
            WeShopDetailPageView.getCartCountTask(this.pageView).cancel(true);
        }

        if (WeShopDetailPageView.getCommentTask(this.pageView) != null) {
            WeShopDetailPageView.getCommentTask(this.pageView).cancel(true);
        }
    }
}
