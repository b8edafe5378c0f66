/*
 * Adapts the project's TouchListener callback so that each motion event only notifies the
 * activity's screen-touch hook, ignoring the event's details.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2663710.BaseActivity;

public final class ActivityTouchListener implements TouchListener {

    private BaseActivity activity;

    public ActivityTouchListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouch(MotionEvent event) {
        activity.handleScreenTouch();
    }
}
