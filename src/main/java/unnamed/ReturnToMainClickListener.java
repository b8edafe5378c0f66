/*
 * Returns to the main activity. CLEAR_TOP removes the activities above an existing main instance,
 * and SINGLE_TOP delivers the intent to that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2663710.main;
import cn.zhui.client2663710.view.WeShopFinishView;

public final class ReturnToMainClickListener implements View.OnClickListener {
    private WeShopFinishView pageView;

    public ReturnToMainClickListener(WeShopFinishView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopFinishView.getActivity(this.pageView), main.class);
        // setFlags replaces any existing flags, then addFlags adds the
        // second, so both end up set.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.pageView).startActivity(intent);
    }
}
