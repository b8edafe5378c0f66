/*
 * When the network is available, dispatches the seller's chat action for this detail page. Without
 * network the click does nothing, and this class shows no message.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class OpenSellerChatClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public OpenSellerChatClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.pageView))) {
            ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).seller.chatAction, null);
        }
    }
}
