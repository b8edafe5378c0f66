/*
 * Wraps a SharedPreferences store for reading and writing strings. Each write commits right away,
 * so a later getString sees the new value.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceWrapper {
    private final SharedPreferences preferences;

    public PreferenceWrapper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // commit() writes synchronously before returning. Its boolean result is not used.
        preferences.edit().putString(key, value).commit();
    }
}
