/*
 * Reports each touch on a view to the activity's screen-touch hook, then returns false so the
 * touch is not consumed and the view still handles it normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2663710.BaseActivity;

public final class ActivityTouchAwareListener implements View.OnTouchListener {

    private BaseActivity activity;

    public ActivityTouchAwareListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        activity.handleScreenTouch();
        return false;
    }
}
