/*
 * Opens a homepage by dispatching action type 200009 with the seller's userId as hpUid. For
 * example, userId 42 gives the param "&hpUid=42". No network check is made.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class OpenHomepageClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public OpenHomepageClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(this.pageView).seller.userId;
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
    }
}
