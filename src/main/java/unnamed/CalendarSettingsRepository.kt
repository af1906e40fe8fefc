/*
 * Stores per-scope calendar settings in the app's preferences DataStore: two enable flags and a
 * default system calendar id. Flag keys come from the Keys builders for the scope id and fall back
 * to the shared CalendarKeys when a builder returns null. The default-calendar key always embeds
 * the scope id. Reads and writes call applyCalendarDefaults, which pushes the ConfigManager
 * defaults into the scope.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class CalendarSettingsRepository(context: Context) {

    val appContext: Context = context.applicationContext

    fun observeSettings(scope: CalendarScope): Flow<CalendarSettings> =
        appContext.dataStore.data.map { prefs ->
            applyCalendarDefaults(scope)
            // Defaults are re-applied to the scope on every DataStore emission, and keys that were
            // never written give null fields.
            CalendarSettings(
                enableLocalCalendar = prefs[Keys.buildEnableLocal(scope.id) ?: CalendarKeys.ENABLE_LOCAL],
                enableAgentWrite = prefs[Keys.buildEnableAgent(scope.id) ?: CalendarKeys.ENABLE_AGENT],
                defaultCalendarId = prefs[buildDefaultLocalKey(scope)],
            )
        }

    suspend fun readSystemCalendar(scope: CalendarScope): String? {
        applyCalendarDefaults(scope)
        val prefs = appContext.dataStore.data.first()
        val calendarId = prefs[buildDefaultLocalKey(scope)]
        applyCalendarDefaults(scope)
        // Only ids of the form "system:<number>" are returned
        return if (calendarId != null && calendarId.startsWith("system:") && calendarId.substringAfter(':').toLongOrNull() != null) {
            calendarId
        } else null
    }

    /**
     * Reads both defaults from the ConfigManager singleton and passes them to scope.alignDefaults.
     */
    fun applyCalendarDefaults(scope: CalendarScope) {
        scope.alignDefaults(
            ConfigManager.getInstance(appContext).localCalendarDefault(),
            ConfigManager.getInstance(appContext).agentWriteDefault()
        )
    }

    /**
     * A null flag leaves its stored value untouched. Only non-null flags are written, and both go
     * in one edit.
     */
    suspend fun saveCalendarFlags(scope: CalendarScope, localEnabled: Boolean?, agentEnabled: Boolean?) {
        appContext.dataStore.edit { prefs ->
            if (localEnabled != null) {
                val localKey = Keys.buildEnableLocal(scope.id) ?: CalendarKeys.ENABLE_LOCAL
                prefs[localKey] = localEnabled
            }
            if (agentEnabled != null) {
                val agentKey = Keys.buildEnableAgent(scope.id) ?: CalendarKeys.ENABLE_AGENT
                prefs[agentKey] = agentEnabled
            }
        }
        applyCalendarDefaults(scope)
    }

    suspend fun setDefaultCalendar(scope: CalendarScope, calendarId: String?) {
        // A non-null id must be "system:" plus a number. "system:7" passes, while "system:x" or
        // "local:7" throws IllegalArgumentException, so a blank id never reaches the edit.
        require(calendarId == null || (calendarId.startsWith("system:") && calendarId.substringAfter(':').toLongOrNull() != null))
        appContext.dataStore.edit { prefs ->
            val key = buildDefaultLocalKey(scope)
            // Only null gets here, and it removes the stored default for this scope.
            if (calendarId.isNullOrBlank()) {
                prefs.remove(key)
            } else {
                prefs[key] = calendarId
            }
        }
        applyCalendarDefaults(scope)
    }

    companion object {
        fun buildDefaultLocalKey(scope: CalendarScope): Preferences.Key<String> =
            stringPreferencesKey("CALENDAR_DEFAULT_LOCAL_${scope.id}")
    }
}
