package unnamed;

import android.content.SharedPreferences;

public final class PreferenceWriter {

    public static void putStringPreference(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
