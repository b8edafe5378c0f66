/*
 * Action callback that restarts loading on its page view, passing the view's own activity to the
 * view's static loading helper when the action fires.
 */
package unnamed;

import cn.zhui.client2663710.view.CommodityDetailPageView;

public final class CommodityDetailLoadCallback implements ActionCallback {
    private CommodityDetailPageView view;

    public CommodityDetailLoadCallback(CommodityDetailPageView pageView) {
        this.view = pageView;
    }

    public final void onAction() {
        CommodityDetailPageView.startLoading(this.view, CommodityDetailPageView.getActivity(this.view));
    }
}
