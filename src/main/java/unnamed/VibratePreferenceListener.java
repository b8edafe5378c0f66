/*
 * Handles changes to the vibrate checkbox: sets its summary to the on or off text, writes the new
 * value as "vibrate" to the preferences file, and returns true so the checkbox keeps the new
 * state.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2663710.LocalSettingsActivity;
import cn.zhui.client2663710.R;

public final class VibratePreferenceListener
	implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public VibratePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
	{
		this.activity = paramLocalSettingsActivity;
		this.preference = paramCheckBoxPreference;
	}

	public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
	{
		this.preference.setSummary((((Boolean)paramObject).booleanValue()) ? this.activity.getString(R.string.vibrate_summary_on) : this.activity.getString(R.string.vibrate_summary_off));
		// The file name follows the package-name-plus-"_preferences" pattern of Android's default
		// shared preferences, so code that reads the defaults sees this value.
		this.activity.getSharedPreferences("cn.zhui.client2663710_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", (Boolean)paramObject).commit();
		return true;
	}
}
