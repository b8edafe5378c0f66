/*
 * Shows an error dialog with the exception's message after the detail loader fails; the positive
 * button starts the load again and the negative one finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2663710.R;
import cn.zhui.client2663710.view.CommodityDetailPageView;

final class CommodityErrorDialogRunnable implements Runnable {
    private Exception error;
    final CommodityDetailLoader loader;

    CommodityErrorDialogRunnable(CommodityDetailLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    public final void run() {
        // Any exception while building or showing the dialog is printed and not rethrown.
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.loader.view)).setIcon(R.drawable.menu_icon).setTitle(R.string.error_dialog_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.error_dialog_ok, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.error_dialog_cancel, new ErrorDialogFinishListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
