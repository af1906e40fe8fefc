/*
 * Keeps a Compose state in sync with the keyboard auto-stop setting. When the enabled key changes
 * in preferences this listener is registered on, it rereads the value from the keyboard_auto_stop
 * file and writes it to enabledState.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;

public final class AutoStopPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Context context;

    public final MutableState enabledState;

    public AutoStopPreferenceListener(final MutableState enabledState, final Context context) {
        this.context = context;
        this.enabledState = enabledState;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // The hash comparison only filters quickly, and equals decides. A null key, which Android
        // passes when preferences are cleared, is ignored.
        if (key != null && key.hashCode() == -1609594047 && key.equals("enabled")) {
            final SharedPreferences autoStopPreferences = this.context.getApplicationContext().getSharedPreferences("keyboard_auto_stop", 0);
            // A missing key reads as true, so removing the entry sets the state back to true.
            final Boolean enabled = autoStopPreferences.getBoolean("enabled", true);
            this.enabledState.setValue(enabled);
        }
    }
}
