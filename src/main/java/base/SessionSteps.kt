package base

import android.app.Activity
import datastore.AppDataStore
import unnamed.AppEvent
import unnamed.AuthEventBus
import unnamed.PreferenceHolder
import unnamed.normalizeLanguageTag

/**
 * The start-up steps that the launcher activity runs beside its first screen, each on the
 * activity's lifecycle scope.
 */

/**
 * Reads the stored settings: the app language the user chose, when one is stored, becomes the
 * language the screens use.
 */
suspend fun loadSettings(activity: Activity) {
    val language = AppDataStore.prefs(activity).sharedPreferences.getString("language", null)
    if (!language.isNullOrEmpty()) {
        PreferenceHolder.languageTag.value = normalizeLanguageTag(language)
    }
}

/**
 * Keeps the signed-in user's profile: the stored user id follows the stored session (a session
 * without a token has no user).
 */
suspend fun syncProfile(activity: Activity) {
    val prefs = AppDataStore.prefs(activity).sharedPreferences
    if (prefs.getString("access_token", "").isNullOrEmpty()) {
        prefs.edit().remove("user_id").apply()
    }
}

/**
 * Checks the stored session: a user left behind without a token has lost the session, which is
 * announced as a logout (the screens that collect AuthEventBus react to it).
 */
suspend fun checkSession(activity: Activity) {
    val prefs = AppDataStore.prefs(activity).sharedPreferences
    if (prefs.getString("access_token", "").isNullOrEmpty() && !prefs.getString("user_id", null).isNullOrEmpty()) {
        AuthEventBus.events.emit(AppEvent.LogoutEvent(null))
    }
}
