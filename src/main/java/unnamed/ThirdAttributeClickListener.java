/*
 * Dispatches the action of the detail's third attribute. get(2) throws unless the attributes list
 * holds at least three entries.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class ThirdAttributeClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public ThirdAttributeClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).attributes.get(2).action, null);
    }
}
