/*
 * Background job that fetches the commodity detail for the page view's action item and routes the
 * outcome. A loading flag on the view makes a run that starts while it is set do nothing. The
 * fetched result is stored on the view, and the loading dialog is dismissed on every path. A
 * successful status sets the page content at once; a failed status or a thrown exception is posted
 * to the view's handler as a runnable.
 */
package unnamed;

import cn.zhui.client2663710.view.CommodityDetailPageView;

public final class CommodityDetailLoader implements Runnable {
    final CommodityDetailPageView view;

    public CommodityDetailLoader(CommodityDetailPageView pageView) {
        this.view = pageView;
    }

    public final void run() {
        // Skip the whole run while a load is flagged; the flag is cleared again on the status path
        // and on the exception path.
        if (!CommodityDetailPageView.isLoading(this.view)) {
            CommodityDetailPageView.setLoading(this.view, true);
            ApiClient.logDebug("AppDebug", "StartLoadingHtml");
            try {
                CommodityDetailPageView.setResult(this.view, ApiClient.loadCommodityDetail(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getActionItem(this.view).zoneId, CommodityDetailPageView.getActionItem(this.view).actionId, "", CommodityDetailPageView.getActionItem(this.view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.view), true));
                ApiClient.logDebug("AppDebug", "EndLoadingHtml");
                // Loading is over on success and on a failed status, so the next reload may start.
                CommodityDetailPageView.setLoading(this.view, false);
                CommodityDetailPageView.getLoadingDialog(this.view).dismiss();
                if (CommodityDetailPageView.getResult(this.view).status.success) {
                    this.view.setUI(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getResult(this.view).detail.content);
                    CommodityDetailPageView.getLoadingDialog(this.view).dismiss();
                    return;
                }
                // A failed status is handed to the handler, so showing it happens on the handler's
                // thread rather than this one.
                CommodityDetailPageView.getHandler(this.view).post(new CommodityDetailPostRunnable(this, CommodityDetailPageView.getResult(this.view).status));
            } catch (Exception e) {
                // Clearing the flag here matters too, or the guard above would turn every later
                // retry into a no-op.
                CommodityDetailPageView.setLoading(this.view, false);
                CommodityDetailPageView.getLoadingDialog(this.view).dismiss();
                // The exception is passed on so the handler can build the error dialog with retry
                // and leave buttons.
                CommodityDetailPageView.getHandler(this.view).post(new CommodityErrorDialogRunnable(this, e));
            }
        }
    }
}
