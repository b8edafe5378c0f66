/*
 * Applies a new auto-fetch interval: it shows the interval's label as the summary, saves the value
 * as "interval" and restarts CheckNewService when the fetch source is "http".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2663710.CheckNewService;
import cn.zhui.client2663710.LocalSettingsActivity;
import cn.zhui.client2663710.R;

/**
 * 自动获取未读数目间隔时间设置监听
 */
public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity preferenceActivity;
	private ListPreference listPreference;

	public IntervalPreferenceListener(LocalSettingsActivity preferenceSettingsActivity, ListPreference preference) {
		this.preferenceActivity = preferenceSettingsActivity;
		this.listPreference = preference;
	}

	public final boolean onPreferenceChange(Preference preference, Object objValue) {
		// Looks for the chosen value among the first three entries of intervalValues and takes the
		// label at the same index in intervalLabels, so the two arrays must stay parallel.
		int index = 0;
		while (index < 3) {
			if (preferenceActivity.intervalValues[index].equals(objValue)) {
				break;
			}
			index++;
		}
		String chosenItem = preferenceActivity.intervalLabels[index];
		listPreference.setSummary(chosenItem);

		SharedPreferences preferences = preferenceActivity.getSharedPreferences("cn.zhui.client2663710_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("interval", (String) objValue);
		editor.commit();

		// The value is committed before the stop and start, so it is already stored when the
		// service starts again; with the "socket" source nothing is restarted.
		if (preferenceActivity.getString(R.string.config_getnew_source).equals("http")) {
			Intent stopIntent = new Intent(preferenceActivity, CheckNewService.class);
			preferenceActivity.stopService(stopIntent);
			Intent startIntent = new Intent(preferenceActivity, CheckNewService.class);
			preferenceActivity.startService(startIntent);
		}
		return true;
	}
}
