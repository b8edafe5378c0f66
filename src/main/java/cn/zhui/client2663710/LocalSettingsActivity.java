/*
 * Builds the settings screen from an XML resource. For each of five preferences it shows the
 * current value as the summary and attaches a listener that receives both the activity and that
 * preference. The interval arrays are loaded into public fields before any listener is made.
 */
package cn.zhui.client2663710;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * Local settings on cn.zhui.client2663710_preferences: quiet hours, the interval of the
 * new-message check, vibrate, and whether new messages are checked in the background.
 */
public class LocalSettingsActivity extends PreferenceActivity {
    public String[] intervalValues;
    public String[] intervalLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.local_settings);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalLabels = getResources().getStringArray(R.array.interval_labels);

        // Each key must match one in local_settings. An unknown key returns null, and the next
        // call throws.
        ListPreference start = (ListPreference) findPreference("starttime");
        // The stored hour followed by the hour label, e.g. value 22 gives "22" plus that text.
        start.setSummary(start.getValue() + getString(R.string.hour));
        start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
        ListPreference end = (ListPreference) findPreference("endtime");
        end.setSummary(end.getValue() + getString(R.string.hour));
        end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
        ListPreference interval = (ListPreference) findPreference("interval");
        // Shows the readable entry for the stored value, not the value itself.
        interval.setSummary(interval.getEntry());
        interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        // The summary is picked from the checked state as it is now; later changes go through the
        // listener.
        vibrate.setSummary(vibrate.isChecked() ? R.string.vibrate_summary_on : R.string.vibrate_summary_off);
        vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
        CheckBoxPreference notify = (CheckBoxPreference) findPreference("bgnotification");
        notify.setSummary(notify.isChecked() ? R.string.offline_notification_summary_on : R.string.offline_notification_summary_off);
        notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
    }
}
