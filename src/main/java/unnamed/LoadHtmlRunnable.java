/*
 * Background loader for the detail page's HTML, guarded by the view's loading flag. It fetches the
 * page using the view's zone id, action id and action parameter, and stores the page through
 * setHtml. It then reads the view's result: success renders the content, while a failed status is
 * posted to the main handler for an action dialog. Each path clears the flag and dismisses the
 * progress dialog. A thrown exception posts an ErrorDialogRunnable, whose Retry starts the view's
 * load runnable again.
 */
package unnamed;

import cn.zhui.client2663710.view.WeiboDetailPageView;

public final class LoadHtmlRunnable implements Runnable {
    final WeiboDetailPageView detailView;

    public LoadHtmlRunnable(WeiboDetailPageView paramWeiboDetailPageView) {
        this.detailView = paramWeiboDetailPageView;
    }

    @Override
    public final void run() {
        // A run that finds loading already true does nothing at all, not even dismiss the progress
        // dialog.
        if (!WeiboDetailPageView.isLoading(this.detailView)) {
            WeiboDetailPageView.setLoading(this.detailView, true);
            ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
            try {
                WeiboDetailPageView.setHtml(this.detailView, ApiClient.loadDetailPage(WeiboDetailPageView.getActivity(this.detailView), WeiboDetailPageView.getDetailPageData(this.detailView).zoneId, WeiboDetailPageView.getDetailPageData(this.detailView).actionId, "", WeiboDetailPageView.getDetailPageData(this.detailView).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getDetailPageData(this.detailView), true));
                ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
                // A failed status is shown through an action dialog posted to the view's handler;
                // the flag is cleared so that its retry can load again.
                if (!WeiboDetailPageView.getResult(this.detailView).status.success) {
                    ActionMenuData status = WeiboDetailPageView.getResult(this.detailView).status;
                    WeiboDetailPageView.setLoading(this.detailView, false);
                    WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
                    WeiboDetailPageView.getMainHandler(this.detailView).post(new PostResultRunnable(this, status));
                } else {
                    // renderDetail is called from this background thread with the result's
                    // content.
                    WeiboDetailPageView.renderDetail(this.detailView, WeiboDetailPageView.getActivity(this.detailView), WeiboDetailPageView.getResult(this.detailView).detail.content);
                    WeiboDetailPageView.setLoading(this.detailView, false);
                    WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
                }
            } catch (Exception localException) {
                localException.printStackTrace();
                WeiboDetailPageView.setLoading(this.detailView, false);
                WeiboDetailPageView.getProgressDialog(this.detailView).dismiss();
                WeiboDetailPageView.getMainHandler(this.detailView).post(new ErrorDialogRunnable(this, localException));
            }
        }
    }
}
