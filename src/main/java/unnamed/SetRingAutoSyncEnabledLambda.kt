/*
 * Writes the auto-sync flag into a preferences edit and resets the interval to its default when a
 * disabled flag is enabled.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private suspend fun setRingAutoSyncEnabled(
    editorState: MutablePreferences,
    enabled: Boolean,
    enabledKey: Preferences.Key<Boolean>,
    intervalKey: Preferences.Key<Double>,
    defaultIntervalHours: Double
) {
    if (enabled) {
        // An absent key reads as null, not false, so enabling for the first time keeps any stored
        // interval.
        val wasDisabled = editorState[enabledKey] == false
        if (wasDisabled) {
            editorState[intervalKey] = defaultIntervalHours
        }
    }
    editorState[enabledKey] = enabled
}
