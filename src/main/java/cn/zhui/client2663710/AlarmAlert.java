/*
 * Shows a new-message alert as a dialog that back cannot close. The phone first vibrates for 500
 * ms when the shared "vibrate" preference is on. The dialog's buttons either open the message or
 * dismiss the alert.
 */
package cn.zhui.client2663710;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Vibrator;

import unnamed.AlarmData;
import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenMainListener;

/** The alert for a new message (extra AlarmData): open it in main, or dismiss. Vibrates when set. */
public class AlarmAlert extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required, because its newContent becomes the dialog text.
        AlarmData data = (AlarmData) getIntent().getSerializableExtra("AlarmData");
        // Reads the same preferences file as CheckNewService; a missing key counts as on.
        if (getSharedPreferences(CheckNewService.PREFERENCES, MODE_PRIVATE).getBoolean("vibrate", true)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
        }
        new AlertDialog.Builder(this).setTitle(R.string.alarm_title).setMessage(data.newContent).setCancelable(false)
                .setPositiveButton(R.string.alarm_open, new AlarmOpenMainListener(this, data))
                .setNegativeButton(R.string.alarm_dismiss, new AlarmDismissListener(this)).show();
    }
}
