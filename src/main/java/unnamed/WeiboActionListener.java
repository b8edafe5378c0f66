/*
 * ActionCallback that, when fired, refreshes the detail view through refreshPage, passing the
 * view's own activity.
 */
package unnamed;

import cn.zhui.client2663710.view.WeiboDetailPageView;

public final class WeiboActionListener implements ActionCallback {
    public WeiboActionListener(WeiboDetailPageView paramWeiboDetailPageView) {
        this.detailView = paramWeiboDetailPageView;
    }

    private WeiboDetailPageView detailView;

    @Override
    public final void onAction() {
        WeiboDetailPageView.refreshPage(this.detailView, WeiboDetailPageView.getActivity(this.detailView));
    }
}
