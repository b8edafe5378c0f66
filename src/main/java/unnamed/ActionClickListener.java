/*
 * Forwards every click on the view it is attached to into the activity's shared click handler,
 * adding no logic of its own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2663710.BaseActivity;

public final class ActionClickListener implements View.OnClickListener {

    private BaseActivity activity;

    public ActionClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.clickHandler.handleClick();
    }
}
