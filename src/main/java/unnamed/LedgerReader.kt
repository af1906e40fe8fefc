package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** Reads the stored transcription language out of the preferences. */
object LedgerReader {
    /** The default language kept for [languageKey] (the account's, as SaveLanguageCoroutine writes it), null when none is. */
    fun readLanguage(preferences: Preferences, languageKey: String): String? =
        preferences[stringPreferencesKey("default_language_key_$languageKey")]

    /** The set of strings stored under [key], null when none is (the card state store's pending sets). */
    fun readSet(preferences: Preferences, key: String): Set<String>? = preferences[stringSetPreferencesKey(key)]
}
