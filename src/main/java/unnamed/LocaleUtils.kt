/*
 * Keeps the app locale consistent across three places: AppCompatDelegate's application locales, a
 * DataStore "locale" string, and PreferenceHolder.languageTag. syncAppLocale runs a one-time
 * migration guarded by appLocaleMigratedKey. After that, syncLocaleWithPreferences treats
 * AppCompat as authoritative and copies its tag into the store. applyLocaleChange writes the store
 * and the holder first, then switches AppCompat on the main dispatcher.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Set to true when syncAppLocale finishes reconciling. From then on, syncAppLocale only delegates
 * to syncLocaleWithPreferences.
 */
@JvmField
val appLocaleMigratedKey = booleanPreferencesKey("app_locale_appcompat_migrated")

/**
 * persistLocale writes a normalized tag here, or an empty string when no app locale is chosen.
 */
@JvmField
val appLocalePreferenceKey = stringPreferencesKey("locale")

private val Context.dataStore
    get() = MediaFiles.getDataStore2(this)

/**
 * The value stored under the key of this name, whatever its type; null when there is none.
 */
fun readPreference(preferences: Preferences, name: String): Any? =
    preferences.asMap().entries.firstOrNull { it.key.name == name }?.value

/**
 * Uses only the first application locale and returns null when AppCompat has none set.
 */
fun getCurrentLanguageTag(): String? {
    return normalizeLanguageTag(AppCompatDelegate.getApplicationLocales().get(0)?.toLanguageTag())
}

/**
 * With no app locale set, the context's own resources are used. Otherwise the current
 * configuration is copied with only the locale list replaced, so other configuration values still
 * apply.
 */
fun Context.getLocalizedString(resId: Int, vararg formatArgs: Any): String {
    val locale = AppCompatDelegate.getApplicationLocales().get(0)
    if (locale == null) {
        return getString(resId, *formatArgs)
    }

    val configuration = Configuration(resources.configuration)
    configuration.setLocales(LocaleList(locale))
    return createConfigurationContext(configuration).getString(resId, *formatArgs)
}

/**
 * Uses the AppCompat locale first. Otherwise it blocks the calling thread until DataStore yields a
 * first value; a null result, including from an empty stored tag, falls back to the JVM default.
 */
fun Context.getCurrentAppLocale(): Locale {
    getCurrentLanguageTag()
        ?.let(Locale::forLanguageTag)
        ?.let { return it }

    val storedLocale = runBlocking {
        LocaleFlowCollector(LocaleFlow(dataStore.data)).first()
    }

    return storedLocale ?: Locale.getDefault()
}

suspend fun Context.syncAppLocale() {
    val initialPreferences = dataStore.data.first()
    if (initialPreferences[appLocaleMigratedKey] == true) {
        syncLocaleWithPreferences()
        return
    }

    val systemLocaleTag = getCurrentLanguageTag()
    // The cast throws if a non-string value is stored under "locale".
    val storedLanguageTag = normalizeLanguageTag(readPreference(initialPreferences, "locale") as String?)

    // Example: with AppCompat unset and "fr" stored, "fr" is applied everywhere. With AppCompat
    // "de" and "fr" stored, "de" wins and is persisted. When both are null, nothing is written.
    if (systemLocaleTag == null && storedLanguageTag != null) {
        applyLocaleChange(storedLanguageTag)
    } else {
        PreferenceHolder.languageTag.value = normalizeLanguageTag(systemLocaleTag)
        if (storedLanguageTag != systemLocaleTag) {
            persistLocale(systemLocaleTag.orEmpty())
        }
    }

    // The flag is written last, so if an earlier step throws, the migration runs again on the next
    // call.
    dataStore.edit { preferences ->
        preferences[appLocaleMigratedKey] = true
    }
}

/**
 * Examples: " en_US " becomes "en-US", and "ZH" becomes "zh-CN" before any parsing. Blank or null
 * input gives null, and a tag that Locale parses to "und" also gives null.
 */
fun normalizeLanguageTag(languageTag: String?): String? {
    val normalized = languageTag
        ?.trim()
        ?.replace('_', '-')

    if (normalized.isNullOrEmpty()) {
        return null
    }

    if (normalized.equals("zh", ignoreCase = true)) {
        return "zh-CN"
    }

    val locale = Locale.forLanguageTag(normalized)
    return locale.toLanguageTag().takeIf { it != "und" }
}

suspend fun Context.persistLocale(languageTag: String) {
    dataStore.edit { preferences ->
        preferences[appLocalePreferenceKey] = languageTag
    }
}

/**
 * A null, blank or unparseable tag is stored as "" and sets an empty locale list.
 * Dispatchers.Main.immediate skips re-dispatching when already on the main thread.
 */
suspend fun Context.applyLocaleChange(languageTag: String?) {
    val normalizedLanguageTag = normalizeLanguageTag(languageTag)

    persistLocale(normalizedLanguageTag.orEmpty())
    PreferenceHolder.languageTag.value = normalizeLanguageTag(normalizedLanguageTag)
    withContext(Dispatchers.Main.immediate) {
        AppCompatDelegate.setApplicationLocales(
            normalizedLanguageTag?.let(LocaleListCompat::forLanguageTags)
                ?: LocaleListCompat.getEmptyLocaleList()
        )
    }
}

/**
 * The store is rewritten only when its first value differs from AppCompat's tag, where a missing
 * AppCompat locale counts as an empty string.
 */
suspend fun Context.syncLocaleWithPreferences() {
    val systemLocaleTag = getCurrentLanguageTag()
    PreferenceHolder.languageTag.value = normalizeLanguageTag(systemLocaleTag)

    val storedLanguageTag = LocaleFlow(dataStore.data).first()
    val normalizedSystemLocaleTag = systemLocaleTag.orEmpty()
    if (storedLanguageTag == normalizedSystemLocaleTag) {
        return
    }

    persistLocale(normalizedSystemLocaleTag)
}
