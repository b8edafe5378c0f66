/*
 * Closes the dialog and its host activity when the back key reaches the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2663710.component.AlertDialogActivity;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    private AlertDialogActivity activity;

    public BackKeyDismissListener(AlertDialogActivity paramAlertDialogActivity) {
        this.activity = paramAlertDialogActivity;
    }

    public final boolean onKey(DialogInterface paramDialogInterface, int paramInt,
                               KeyEvent paramKeyEvent) {
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            paramDialogInterface.dismiss();
            activity.finish();
        }
        // Returning true for every key code, not only back, marks each key event as handled, so
        // the dialog's default key handling never runs.
        return true;
    }
}
