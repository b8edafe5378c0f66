package unnamed;

import cn.zhui.client2663710.view.WeiboDetailPageView;

/**
 * A refresh re-submits the view's current result to its activity.
 */
public final class WeiboRefreshListener implements RefreshCallback {
    public WeiboRefreshListener(WeiboDetailPageView paramWeiboDetailPageView) {
        this.detailView = paramWeiboDetailPageView;
    }

    private WeiboDetailPageView detailView;

    @Override
    public final void onRefresh() {
        WeiboDetailPageView.getActivity(this.detailView).refresh(WeiboDetailPageView.getResult(this.detailView));
    }
}
