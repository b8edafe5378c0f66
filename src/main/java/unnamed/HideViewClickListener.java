/*
 * Click handler that hides the activity's popup view with GONE on any click, so the popup also
 * stops taking up layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {

    private BaseActivity activity;

    public HideViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.popupView.setVisibility(View.GONE);
    }
}
