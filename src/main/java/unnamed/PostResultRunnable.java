/*
 * Carries a failed HTML-load status to the UI thread, where it asks the detail view to show the
 * action dialog for that status.
 */
package unnamed;

import cn.zhui.client2663710.view.WeiboDetailPageView;

final class PostResultRunnable implements Runnable {
    PostResultRunnable(LoadHtmlRunnable paramRunnable, ActionMenuData paramStatus) {
        this.owner = paramRunnable;
        this.result = paramStatus;
    }

    private LoadHtmlRunnable owner;

    private ActionMenuData result;

    @Override
    public final void run() {
        this.owner.detailView.showActionDialog(WeiboDetailPageView.getActivity(this.owner.detailView), this.result);
    }
}
