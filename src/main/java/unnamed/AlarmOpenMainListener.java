/*
 * Copies the alarm's ids and newest content into a Bundle under fixed keys, starts the main screen
 * with those extras and then finishes the alert activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2663710.AlarmAlert;
import cn.zhui.client2663710.main;

/**
 * Opens the main screen with the alarm's data and closes the alert.
 */
public final class AlarmOpenMainListener implements DialogInterface.OnClickListener {
    private AlarmAlert alarmAlert;
    private AlarmData alarmData;

    public AlarmOpenMainListener(AlarmAlert alarmAlert, AlarmData alarmData) {
        this.alarmAlert = alarmAlert;
        this.alarmData = alarmData;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
    	Intent intent = new Intent(alarmAlert, main.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	Bundle bundle = new Bundle();
    	bundle.putInt("SCID", alarmData.scId);
    	bundle.putInt("SoftID", alarmData.softId);
    	bundle.putLong("NewLastID", alarmData.newLastId);
    	// Screens reading these extras must use the same keys and types: int for SCID, SoftID,
    	// ZhuiType and ZhuiID, long for NewLastID and String for NewContent.
    	bundle.putString("NewContent", alarmData.newContent);
    	
    	bundle.putInt("ZhuiType", alarmData.zhuiType);
    	bundle.putInt("ZhuiID", alarmData.zhuiId);

    	intent.putExtras(bundle);

        alarmAlert.startActivity(intent);
        // Finishing comes after startActivity, so the alert closes only once the main screen's
        // launch has been requested.
        alarmAlert.finish();
    }
}
