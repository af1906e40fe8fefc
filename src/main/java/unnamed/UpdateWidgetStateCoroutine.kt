/*
 * Gets a MutablePreferences from preferences.c(), runs updateState on it, and returns that same
 * object once updateState finishes.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun updateWidgetState(
    preferences: Preferences,
    updateState: suspend (MutablePreferences) -> Unit
): MutablePreferences {
    val dataStore: MutablePreferences = preferences.c()
    updateState.invoke(dataStore)
    return dataStore
}
