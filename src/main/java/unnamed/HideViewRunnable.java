/*
 * Hides the activity's popup view with GONE when run, so the hiding can be scheduled rather than
 * tied to a click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.BaseActivity;

public final class HideViewRunnable implements Runnable {

    private BaseActivity activity;

    public HideViewRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.popupView.setVisibility(View.GONE);
    }
}
