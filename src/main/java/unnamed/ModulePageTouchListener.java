/*
 * On each touch of the module page, notifies the activity of the screen touch. It then makes the
 * activity's touch view touchable unless the layout has touch disabled.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2663710.BaseActivity;
import cn.zhui.client2663710.component.ModulePageLayout;

public final class ModulePageTouchListener implements TouchListener {
    private ModulePageLayout layout;
    private BaseActivity activity;

    public ModulePageTouchListener(ModulePageLayout paramModulePageLayout, BaseActivity paramBaseActivity) {
        this.layout = paramModulePageLayout;
        this.activity = paramBaseActivity;
    }

    public final void onTouch(MotionEvent paramMotionEvent) {
        // Runs before the touchable flag is updated, whatever the layout's setting.
        this.activity.handleScreenTouch();
        if (ModulePageLayout.isTouchDisabled(layout)) {
            activity.touchView.setTouchable(false);
        } else {
            activity.touchView.setTouchable(true);
        }
    }
}
