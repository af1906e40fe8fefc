package viewmodel

import android.app.Application
import datastore.AppDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.PreferenceHolder
import unnamed.normalizeLanguageTag

/**
 * The app language the user chose on the language screen, as stored: "en", "zh", or empty to
 * follow the system. It lives under "language" in the app's preferences, where the start-up reads
 * it (base.loadSettings).
 */
val AboutViewModel.locale: Flow<String?>
    get() = flow {
        emit(AppDataStore.prefs(getApplication<Application>()).sharedPreferences.getString("language", ""))
    }

/** Stores the chosen language (empty or null: follow the system) and makes it the screens' language. */
suspend fun AboutViewModel.saveLocale(languageTag: String?) {
    AppDataStore.prefs(getApplication<Application>()).sharedPreferences.edit().putString("language", languageTag.orEmpty()).apply()
    PreferenceHolder.languageTag.value = normalizeLanguageTag(languageTag)
}
