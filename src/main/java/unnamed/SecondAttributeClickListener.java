/*
 * Dispatches the action of the detail's second attribute. The attributes list must hold at least
 * two entries, because get(1) throws otherwise.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.view.WeShopDetailPageView;

public final class SecondAttributeClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public SecondAttributeClickListener(WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        ActionDispatcher.dispatch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).attributes.get(1).action, null);
    }
}
