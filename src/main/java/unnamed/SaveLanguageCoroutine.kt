/*
 * Saves a confirmed language choice. It first moves the value to the front of the recent list for
 * this language key, then writes or clears the stored default, and finally reports the value to
 * the runner's listener.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

class SaveLanguageCoroutine(
    private val context: Context,
    private val languageKey: String,
    private val value: String,
    private val request: TransLanguageRequest,
    private val setAsDefault: Boolean,
    private val defaultState: MutableState<String?>,
    private val requestRunner: RequestRunner,
) {
    suspend fun run() {
        updateRecentLanguages(context, languageKey, value)
        // The default is written when the request forces a refresh, or when setting a default is
        // allowed and the user ticked the box. If setting a default is not allowed, the tick is
        // ignored.
        if (request.refreshDefault || (request.canShowSetDefault && setAsDefault)) {
            val preferenceKey = stringPreferencesKey("default_language_key_$languageKey")
            MediaFiles.getDataStore2(context).edit { settings ->
                settings[preferenceKey] = value
            }
        } else if (request.canShowSetDefault && defaultState.value == value) {
            // The current default was deselected, so the stored default is cleared
            val preferenceKey = stringPreferencesKey("default_language_key_$languageKey")
            MediaFiles.getDataStore2(context).edit { settings ->
                settings.remove(preferenceKey)
            }
        }
        // Both DataStore edit calls suspend until their write completes, so the listener hears
        // about the value only after the recent list and default are saved.
        requestRunner.resultListener?.onResult(value)
    }
}
