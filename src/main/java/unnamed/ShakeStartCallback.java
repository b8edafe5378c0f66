/*
 * Refresh callback that starts the view's shake sensor when fired; the stop callback halts the
 * same sensor.
 */
package unnamed;

import cn.zhui.client2663710.view.CShakeView;

public final class ShakeStartCallback implements RefreshCallback {
    private CShakeView view;

    public ShakeStartCallback(CShakeView shakeView) {
        this.view = shakeView;
    }

    public final void onAction() {
        CShakeView.getShakeSensor(this.view).start();
    }
}
