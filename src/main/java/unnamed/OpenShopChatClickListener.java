/*
 * With the network available, dispatches the chat action stored on the item info rather than on
 * the seller. Otherwise the click is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class OpenShopChatClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public OpenShopChatClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        if (DensityUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.pageView))) {
            ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).info.chatAction, null);
        }
    }
}
