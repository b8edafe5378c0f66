/*
 * Dispatches action type 200009 with hpUid taken from the seller's homepageUid, not the userId
 * that OpenHomepageClickListener uses. For example, homepageUid 7 yields "&hpUid=7". No network
 * check is made.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class OpenSellerHomepageClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public OpenSellerHomepageClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(this.pageView).seller.homepageUid;
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
    }
}
