/*
 * Behaves like the seller chat listener. With the network available it dispatches the seller's
 * chat action; otherwise the click is ignored and this class shows no message.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class OpenSellerChatFallbackClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public OpenSellerChatFallbackClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.pageView))) {
            ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).seller.chatAction, null);
        }
    }
}
