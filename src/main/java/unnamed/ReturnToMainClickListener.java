package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.main;
import cn.zhui.client2663710.view.WeShopFinishView;

/**
 * Returns to the main activity from the finish view.
 */
public final class ReturnToMainClickListener implements View.OnClickListener {
    private WeShopFinishView pageView;

    public ReturnToMainClickListener(WeShopFinishView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopFinishView.getActivity(this.pageView), main.class);
        // Both flags are raw ints. setFlags replaces any existing flags, then addFlags adds the
        // second, so both end up set.
        intent.setFlags(67108864);
        intent.addFlags(536870912);
        WeShopFinishView.getActivity(this.pageView).startActivity(intent);
    }
}
