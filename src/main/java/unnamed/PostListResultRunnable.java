/*
 * Posted to the main handler when a list page load returns a failed status. It shows that status
 * through the detail view's action dialog on the UI thread.
 */
package unnamed;

import cn.zhui.client2663710.view.WeiboDetailPageView;

final class PostListResultRunnable implements Runnable {
    PostListResultRunnable(LoadListRunnable paramRunnable, ActionMenuData paramStatus) {
        this.owner = paramRunnable;
        this.result = paramStatus;
    }

    private LoadListRunnable owner;

    private ActionMenuData result;

    @Override
    public final void run() {
        this.owner.detailView.showActionDialog(WeiboDetailPageView.getActivity(this.owner.detailView), this.result);
    }
}
