/*
 * Mirrors two kinds of SharedPreferences changes into Compose state. Any key starting with
 * "dismissed:" reloads the whole dismissed set, and the "desktop_guide_dismissed" key reloads that
 * boolean.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/**
 * SharedPreferences listener that watches for guide dismissal keys and updates state.
 */
class GuideDismissalListener(
    @JvmField val preferences: SharedPreferences,
    @JvmField val dismissedSetState: MutableState<Set<String>>,
    @JvmField val desktopGuideState: MutableState<Boolean>
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key matches neither branch and changes nothing. Values are read from the stored
        // preferences field rather than the callback argument.
        if (key != null && key.startsWith("dismissed:")) {
            dismissedSetState.value = SidebarDesktopGuide.getDismissedAdIds(preferences)
        } else if (key == "desktop_guide_dismissed") {
            desktopGuideState.value = preferences.getBoolean("desktop_guide_dismissed", false)
        }
    }
}
