/*
 * Click handler fixed to one tab index; on any click it asks the activity to select that tab,
 * passing true, just as PageTabClickListener does.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.BaseActivity;

public final class TabClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int tabIndex;

    public TabClickListener(BaseActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onClick(View v) {
        activity.selectTab(tabIndex, true);
    }
}
