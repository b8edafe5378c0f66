/*
 * Background loader for one page of the detail view's list. loadType picks the page counter: 1
 * uses the page number and 2 uses the second page number, both with the same base id. On success
 * it posts UpdateListRunnable to the main handler, which appends the rows. On a failed status it
 * posts an action dialog and dismisses the progress dialog here. Exceptions are only printed, and
 * the dialog is dismissed.
 */
package unnamed;

import cn.zhui.client2663710.view.WeiboDetailPageView;

public final class LoadListRunnable implements Runnable {
    final WeiboDetailPageView detailView;

    public LoadListRunnable(WeiboDetailPageView paramWeiboDetailPageView) {
        this.detailView = paramWeiboDetailPageView;
    }

    @Override
    public final void run() {
        try {
            switch (WeiboDetailPageView.getLoadType(this.detailView)) {
                case 1:
                    WeiboDetailPageView.setListData(this.detailView, ApiClient.fetchList(WeiboDetailPageView.getActivity(this.detailView), WeiboDetailPageView.getBaseId(this.detailView), WeiboDetailPageView.getPageNum(this.detailView), false));
                    break;
                case 2:
                    WeiboDetailPageView.setListData(this.detailView, ApiClient.fetchList(WeiboDetailPageView.getActivity(this.detailView), WeiboDetailPageView.getBaseId(this.detailView), WeiboDetailPageView.getSecondPageNum(this.detailView), false));
                    break;
                // Other load types fetch nothing, so the status check below reads whatever list
                // result the view already holds.
                default:
                    break;
            }
            if (!WeiboDetailPageView.getListResult(this.detailView).status.success) {
                ActionMenuData status = WeiboDetailPageView.getListResult(this.detailView).status;
                WeiboDetailPageView.getMainHandler(this.detailView).post(new PostListResultRunnable(this, status));
                WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
            } else {
                // The progress dialog stays up on this path; UpdateListRunnable dismisses it after
                // the adapter is updated.
                WeiboDetailPageView.getMainHandler(this.detailView).post(new UpdateListRunnable(this));
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
        }
    }
}
