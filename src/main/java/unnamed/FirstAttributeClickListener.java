/*
 * Dispatches the action of the detail's first attribute. The attributes list must hold at least
 * one entry, because get(0) throws otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class FirstAttributeClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public FirstAttributeClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).attributes.get(0).action, null);
    }
}
