/*
 * Dispatches the open-shop action stored in the detail's comment info, not in the seller or item
 * info. No network check is made first.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class OpenShopClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public OpenShopClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).commentInfo.openShopAction, null);
    }
}
