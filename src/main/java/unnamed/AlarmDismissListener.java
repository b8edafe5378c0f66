/*
 * Dialog button handler for the alarm alert that closes the alert activity whichever button was
 * pressed, doing nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2663710.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
    private AlarmAlert alarmAlert;

    public AlarmDismissListener(AlarmAlert alarmAlert) {
        this.alarmAlert = alarmAlert;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // Dismiss
        alarmAlert.finish();
    }
}
