/*
 * Dispatches action type 200010 with the seller's shopId as the shopId parameter. For example,
 * shopId 15 gives "&shopId=15". No network check is made before dispatch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class OpenShopInfoClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public OpenShopInfoClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200010;
        actionItem.actionParam = "&shopId=" + WeShopDetailPageView.getDetail(this.pageView).seller.shopId;
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
    }
}
