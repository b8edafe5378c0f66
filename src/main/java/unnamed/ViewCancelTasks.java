package unnamed;

import cn.zhui.client2663710.view.WeShopDetailPageView;

/**
 * Cancels the page's favourite and comment tasks, passing true to cancel. A task that is null is
 * skipped.
 */
public final class ViewCancelTasks implements CancellableTask {
    private WeShopDetailPageView pageView;

    public ViewCancelTasks(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void cancelTasks() {
        if (WeShopDetailPageView.getFavTask(this.pageView) != null) {
            WeShopDetailPageView.getFavTask(this.pageView).cancel(true);
        }

        if (WeShopDetailPageView.getCommentTask(this.pageView) != null) {
            WeShopDetailPageView.getCommentTask(this.pageView).cancel(true);
        }
    }
}
