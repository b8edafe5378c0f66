/*
 * Click handler that closes the given activity whenever the view it is attached to is clicked,
 * whichever view that is.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.BaseActivity;

public final class FinishActivityListener implements View.OnClickListener {

    private BaseActivity activity;

    public FinishActivityListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
