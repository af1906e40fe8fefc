package unnamed

import android.content.SharedPreferences

/**
 * SharedPreferences listener that watches for guide dismissal keys and updates state.
 */
class GuideDismissalListener(
    @JvmField val preferences: SharedPreferences,
    @JvmField val dismissedSetState: f4m<Set<String>>,
    @JvmField val desktopGuideState: f4m<Boolean>
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key (all preferences cleared) matches neither branch; any "dismissed:" key
        // reloads the whole dismissed set.
        if (key != null && key.startsWith("dismissed:")) {
            dismissedSetState.value = SidebarDesktopGuide.getDismissedAdIds(preferences)
        } else if (key == "desktop_guide_dismissed") {
            desktopGuideState.value = preferences.getBoolean("desktop_guide_dismissed", false)
        }
    }
}
