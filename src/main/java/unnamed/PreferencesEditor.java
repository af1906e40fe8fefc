/*
 * Stores one boolean preference; apply updates memory at once and writes to disk asynchronously.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesEditor {
    public static void saveBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
