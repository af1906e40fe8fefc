/*
 * Adds one to an integer held in a Compose MutableState on every SharedPreferences change,
 * whatever the key, so composables reading that state recompose.
 */
package unnamed;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;

public final class PreferenceVersionListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MutableState version;

    public PreferenceVersionListener(MutableState version) {
        this.version = version;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        this.version.setValue(((Number)this.version.getValue()).intValue() + 1);
    }
}
