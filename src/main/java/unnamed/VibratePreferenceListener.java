package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2663710.LocalSettingsActivity;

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
		this.preference.setSummary((((Boolean)paramObject).booleanValue()) ? this.activity.getString(2131165335) : this.activity.getString(2131165336));
		this.activity.getSharedPreferences("cn.zhui.client2663710_preferences", 0).edit().putBoolean("vibrate", (Boolean)paramObject).commit();
		return true;
	}
}
