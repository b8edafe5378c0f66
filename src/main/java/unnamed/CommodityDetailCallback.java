/*
 * Refresh callback that, when fired, has the page view's activity show the content info taken from
 * the result the view has stored.
 */
package unnamed;

import cn.zhui.client2663710.view.CommodityDetailPageView;

public final class CommodityDetailCallback implements RefreshCallback {
    private CommodityDetailPageView view;

    public CommodityDetailCallback(CommodityDetailPageView pageView) {
        this.view = pageView;
    }

    public final void onAction() {
        CommodityDetailPageView.getActivity(this.view).showContentInfo(CommodityDetailPageView.getResult(this.view));
    }
}
