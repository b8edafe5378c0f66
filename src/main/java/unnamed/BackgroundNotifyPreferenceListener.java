/*
 * Reacts to the background-notification checkbox being toggled by starting or stopping the service
 * that fetches unread counts, updating the checkbox summary and saving the choice under
 * "bgnotification". The config_getnew_source string resource picks the service: "http" selects
 * CheckNewService and "socket" selects TuisongService. With any other value neither service is
 * started or stopped, but the summary and the saved flag still change.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2663710.CheckNewService;
import cn.zhui.client2663710.LocalSettingsActivity;
import cn.zhui.client2663710.R;
import cn.zhui.push.TuisongService;

/**
 * 后台获取未读数目设置监听
 */
public final class BackgroundNotifyPreferenceListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity localSettings;
	private CheckBoxPreference checkBoxPreference;

	public BackgroundNotifyPreferenceListener(LocalSettingsActivity preferenceSettingsActivity, CheckBoxPreference preference) {
		this.localSettings = preferenceSettingsActivity;
		this.checkBoxPreference = preference;
	}

	/**
	 * objValue is the new checked state, unboxed as a Boolean; returning true lets the checkbox
	 * keep that state as well.
	 */
	public final boolean onPreferenceChange(Preference preference, Object objValue) {
		// Settings go to a private SharedPreferences file, and commit() writes before the method
		// returns.
		SharedPreferences preferences = localSettings.getSharedPreferences("cn.zhui.client2663710_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		if ((Boolean) objValue) {
			if (localSettings.getString(R.string.config_getnew_source).equals("http")) {
				Intent startIntent = new Intent(localSettings, CheckNewService.class);
				localSettings.startService(startIntent);
			}
			if (localSettings.getString(R.string.config_getnew_source).equals("socket")) {
				Intent startIntent = new Intent(localSettings, TuisongService.class);
				localSettings.startService(startIntent);
			}
			checkBoxPreference.setSummary(localSettings.getString(R.string.offline_notification_summary_on));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			// Turning the setting off stops the same service the source string would have started,
			// so the two branches must stay in step.
			if (localSettings.getString(R.string.config_getnew_source).equals("http")) {
				Intent stopIntent = new Intent(localSettings, CheckNewService.class);
				localSettings.stopService(stopIntent);
			}
			if (localSettings.getString(R.string.config_getnew_source).equals("socket")) {
				Intent stopIntent = new Intent(localSettings, TuisongService.class);
				localSettings.stopService(stopIntent);
			}
			checkBoxPreference.setSummary(localSettings.getString(R.string.offline_notification_summary_off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}

		return true;
	}
}
