/*
 * Shows a dialog telling the user the shake request hit a network error, with a single close
 * button handled by its own listener; failures while showing it are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
    private CShakeView view;

    public ShakeErrorDialogRunnable(CShakeView shakeView) {
        this.view = shakeView;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(CShakeView.getActivity(this.view)).setIcon(R.drawable.alert_icon).setTitle(R.string.tip).setMessage(R.string.shake_network_error_prompt).setNegativeButton(R.string.closed, new ShakeErrorDialogListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
