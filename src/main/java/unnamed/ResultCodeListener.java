/*
 * Sets the finish view's activity result to 1 only when the selected value is 4. Other values
 * leave the result unchanged.
 */
package unnamed;

import cn.zhui.client2663710.view.WeShopFinishView;

public final class ResultCodeListener implements ResultListener {
    private WeShopFinishView pageView;

    public ResultCodeListener(WeShopFinishView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onSelectResult(int value) {
        if(value == 4) {
            WeShopFinishView.getActivity(this.pageView).setResult(1);
        }

    }
}
