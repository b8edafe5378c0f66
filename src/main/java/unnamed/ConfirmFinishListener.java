/*
 * On confirmation, sets the finish view's activity result code to 1. It does not finish the
 * activity itself.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopFinishView;

public final class ConfirmFinishListener implements ConfirmListener {
    private WeShopFinishView pageView;

    public ConfirmFinishListener(WeShopFinishView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onConfirm() {
        WeShopFinishView.getActivity(this.pageView).setResult(1);
    }
}
