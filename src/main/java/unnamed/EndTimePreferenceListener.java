/*
 * Shows a newly chosen end hour in the list preference's summary and saves it as the "endtime"
 * string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2663710.LocalSettingsActivity;
import cn.zhui.client2663710.R;

/**
 * 截止时间设置监听
 */
public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity preferenceActivity;
	private ListPreference listPreference;

	public EndTimePreferenceListener(LocalSettingsActivity preferenceSettingsActivity, ListPreference preference) {
		this.preferenceActivity = preferenceSettingsActivity;
		this.listPreference = preference;
	}

	public final boolean onPreferenceChange(Preference preference, Object objValue) {
		String chosenItem = (String) objValue;
		// The summary is the raw value followed by the hour label, so choosing "22" shows "22"
		// plus that label; the stored value has no label.
		listPreference.setSummary(chosenItem + preferenceActivity.getString(R.string.hour));
		SharedPreferences preferences = preferenceActivity.getSharedPreferences("cn.zhui.client2663710_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("endtime", (String) objValue);
		editor.commit();

		// Returning true lets the ListPreference keep the new value too.
		return true;
	}
}
