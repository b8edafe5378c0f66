/*
 * Turns a button press in the alert dialog activity into an outcome chosen by that activity's own
 * settings. When the activity is set to finish on click, the click type decides what happens.
 * Types 1, 6 and 2 set that same number as the result code, and types 7 and 8 bring the main
 * activity forward instead. Any other type just finishes. When finish-on-click is off, a stored
 * click action, if present, goes to the action dispatcher.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2663710.component.AlertDialogActivity;
import cn.zhui.client2663710.main;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
    private AlertDialogActivity activity;

    public AlertDialogClickListener(AlertDialogActivity paramAlertDialogActivity) {
        this.activity = paramAlertDialogActivity;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (AlertDialogActivity.isFinishOnClick(activity)) {
            switch (AlertDialogActivity.getClickType(activity)) {
                case 1:
                    this.activity.setResult(1);
                    break;
                case 6:
                    this.activity.setResult(6);
                    break;
                case 2:
                    this.activity.setResult(2);
                    break;
                case 7:
                    // CLEAR_TOP together with SINGLE_TOP reuses a main activity already in the
                    // task; the return skips the finish call below.
                    Intent mainIntent = new Intent(this.activity, main.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.activity.startActivity(mainIntent);
                    return;
                case 8:
                    Intent reloadIntent = new Intent(this.activity, main.class);
                    reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Differs from type 7 only by the RELOAD extra, set to true.
                    reloadIntent.putExtra("RELOAD", true);
                    this.activity.startActivity(reloadIntent);
                    return;
            }
            // Reached for types 1, 6, 2 and any unmatched type; unmatched types finish without
            // setting a result.
            this.activity.finish();
            return;
        } else if (AlertDialogActivity.getClickAction(activity) != null) {
            // Nothing here finishes the activity after dispatching. With finish-on-click off and
            // no action, the click does nothing.
            ActionDispatcher.dispatch(this.activity, AlertDialogActivity.getClickAction(activity), null);
            return;
        }
    }
}
