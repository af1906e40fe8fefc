/*
 * Keeps, for each user id, the dismissed status-center message ids as a JSON string list in a
 * preferences DataStore, under a key made of a fixed prefix plus that uid. Dismissing merges new
 * ids into the stored list within one edit. Reads parse the same JSON back, either as a flow or as
 * a one-time snapshot. Clearing removes the entries of every user at once.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import java.lang.reflect.Type

private const val STATUS_CENTER_DISMISSED_KEY_PREFIX: String =
    "status_center_dismissed:"

private fun statusCenterDismissedKey(uid: String): String =
    STATUS_CENTER_DISMISSED_KEY_PREFIX + uid

// Blank or malformed JSON yields an empty list.
internal fun parseDismissedIds(json: String?): List<String> {
    if (json.isNullOrBlank()) return emptyList()
    return try {
        // orEmpty handles the JSON text "null", which Gson parses to null.
        ApiRequests.gson.fromJson<List<String>>(json, dismissedIdListType).orEmpty()
    } catch (_: Throwable) {
        emptyList()
    }
}

suspend fun dismissStatusCenterMessages(
    context: Context,
    messageIds: Collection<String>,
): Boolean {
    val uid = getPreferences(context).uid()
    if (uid.isNullOrBlank()) return false
    // For example, ["a", "", "a"] becomes ["a"].
    val ids = messageIds.filterNot { it.isBlank() }.distinct()
    if (ids.isEmpty()) return false
    val key = stringPreferencesKey(statusCenterDismissedKey(uid))
    contextPreferencesDataStore(context).edit { prefs ->
        val merged = parseDismissedIds(prefs[key]).toSet() + ids.toSet()
        prefs[key] = ApiRequests.gson.toJson(merged.toList())
    }
    // Returns true even when every id was already stored.
    return true
}

suspend fun clearAllStatusCenterDismissals(context: Context): Int {
    val store = contextPreferencesDataStore(context)
    var count = 0
    store.edit { prefs ->
        val keysToRemove = prefs.asMap()
            .keys
            .map { it.name }
            .filter { it.startsWith(STATUS_CENTER_DISMISSED_KEY_PREFIX) }
        keysToRemove.forEach { name ->
            prefs.remove(stringPreferencesKey(name))
            // Counts removed keys, one per user, not message ids.
            count++
        }
    }
    return count
}

fun dismissedStatusCenterMessageIdList(
    context: Context,
): Flow<List<String>> {
    // The uid is read once, when the flow is built.
    val uid = ConfigManager.factory.getInstance(context).uid()
    if (uid.isNullOrBlank()) return flowOf(emptyList())
    val key = stringPreferencesKey(statusCenterDismissedKey(uid))
    return contextPreferencesDataStore(context).data.map { prefs ->
        parseDismissedIds(prefs[key])
    }
}

fun dismissedStatusCenterMessageIds(
    context: Context,
): Flow<Set<String>> =
    dismissedStatusCenterMessageIdList(context).map { it.toSet() }

suspend fun loadDismissedStatusCenterMessageIds(
    context: Context,
): List<String> {
    val uid = getPreferences(context).uid()
    if (uid.isNullOrBlank()) return emptyList()
    val key = stringPreferencesKey(statusCenterDismissedKey(uid))
    // first() takes only the current snapshot.
    return parseDismissedIds(contextPreferencesDataStore(context).data.first()[key])
}

/**
 * The TypeToken keeps the String element type for Gson.
 */
private val dismissedIdListType: Type =
    object : TypeToken<List<String>>() {}.type
