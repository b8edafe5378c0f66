/*
 * RefreshCallback whose onAction asks the detail view's activity to show content info built from
 * the view's current result.
 */
package unnamed;

import cn.zhui.client2663710.view.WeiboDetailPageView;

public final class WeiboRefreshListener implements RefreshCallback {
    public WeiboRefreshListener(WeiboDetailPageView paramWeiboDetailPageView) {
        this.detailView = paramWeiboDetailPageView;
    }

    private WeiboDetailPageView detailView;

    @Override
    public final void onAction() {
        WeiboDetailPageView.getActivity(this.detailView).showContentInfo(WeiboDetailPageView.getResult(this.detailView));
    }
}
