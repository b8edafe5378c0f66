/*
 * Cancellation hook that stops the view's shake sensor, undoing what the start callback began.
 */
package unnamed;

import cn.zhui.client2663710.view.CShakeView;

public final class ShakeStopCallback implements CancellableTask {
    private CShakeView view;

    public ShakeStopCallback(CShakeView shakeView) {
        this.view = shakeView;
    }

    public final void cancelTasks() {
        CShakeView.getShakeSensor(this.view).stop();
    }
}
