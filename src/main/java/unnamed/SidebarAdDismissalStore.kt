package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Each prefix is followed by the user id, a colon and then the item id or date, e.g.
 * sidebar_ad_dismissed:u1:ad7.
 */
private const val SIDEBAR_AD_DISMISSED_KEY_PREFIX = "sidebar_ad_dismissed:"
private const val HOME_SCHEDULE_DISMISSED_KEY_PREFIX = "home_schedule_dismissed:"
private const val HOME_TODO_CARD_DISMISSED_KEY_PREFIX = "home_todo_card_dismissed:"
private const val HOME_TODO_DISMISSED_IDS_KEY_PREFIX = "home_todo_dismissed_ids:"

/**
 * Emits the ad ids whose keys sit under this user's prefix and hold true; a missing or blank user
 * id yields a single empty set that never updates.
 */
fun dismissedSidebarAdIds(context: Context): Flow<Set<String>> {
    val uid = UserStore.getInstance(context).uid() ?: return flowOf(emptySet())
    if (uid.isBlank()) return flowOf(emptySet())

    // The prefix ends with a colon, so user u1 does not match keys of user u12.
    val prefix = sidebarAdDismissalKeyPrefix(uid)
    return ContextHolder.getDataStore2(context).data.map { preferences ->
        preferences.asMap()
            .filterKeys { key ->
                key.name.startsWith(prefix)
            }
            .filterValues { it == true }
            .keys
            .map { key -> key.name.removePrefix(prefix) }
            .toSet()
    }
}

fun dismissedHomeScheduleEventIds(context: Context): Flow<Set<Long>> {
    val uid = UserStore.getInstance(context).uid() ?: return flowOf(emptySet())
    if (uid.isBlank()) return flowOf(emptySet())

    val prefix = homeScheduleDismissalKeyPrefix(uid)
    // Suffixes that do not parse as a Long are dropped, so home_schedule_dismissed:u1:abc is
    // skipped while home_schedule_dismissed:u1:42 yields 42.
    return ContextHolder.getDataStore2(context).data.map { preferences ->
        preferences.asMap()
            .filterKeys { key ->
                key.name.startsWith(prefix)
            }
            .filterValues { it == true }
            .keys
            .mapNotNull { key -> key.name.removePrefix(prefix).toLongOrNull() }
            .toSet()
    }
}

/**
 * Writes true under the user's ad key; returns false, writing nothing, if the user id or ad id is
 * missing or blank.
 */
suspend fun dismissSidebarAd(context: Context, adId: String): Boolean {
    val uid = userStore(context).uid() ?: return false
    if (uid.isBlank() || adId.isBlank()) return false

    val key = sidebarAdDismissalKey(uid, adId)
    ContextHolder.getDataStore2(context).edit { preferences ->
        preferences[key] = true
    }
    return true
}

suspend fun dismissHomeScheduleEvents(context: Context, eventIds: Collection<Long>): Boolean {
    val uid = userStore(context).uid() ?: return false
    if (uid.isBlank()) return false

    // Duplicates are removed so each event key is written once; an empty collection returns false
    // without an edit.
    val validEventIds = eventIds.distinct()
    if (validEventIds.isEmpty()) return false

    ContextHolder.getDataStore2(context).edit { preferences ->
        validEventIds.forEach { eventId ->
            val key = homeScheduleDismissalKey(uid, eventId)
            preferences[key] = true
        }
    }
    return true
}

fun homeTodoCardDismissalDate(): String {
    return LocalDate.now(ZoneId.systemDefault()).toString()
}

suspend fun dismissedHomeTodoIds(
    context: Context,
    date: String,
    currentAdIds: Collection<String>
): Set<String> {
    val uid = userStore(context).uid() ?: return emptySet()
    if (uid.isBlank() || date.isBlank()) return emptySet()

    val idsKey = homeTodoDismissedIdsKey(uid, date)
    val legacyKey = homeTodoCardDismissalKey(uid, date)
    // Reads one snapshot; when the legacy whole-card flag for this date is not true, the stored id
    // set (empty if absent) is returned unchanged.
    val currentPreferences = ContextHolder.getDataStore2(context).data.first()
    val currentIds = currentPreferences[idsKey].orEmpty()
    if (currentPreferences[legacyKey] != true) return currentIds

    // A legacy whole-card dismissal is turned into per-id dismissals of the current ids
    val mergedIds = currentIds + currentAdIds.filter { it.isNotBlank() }
    // Example: stored {a}, legacy flag true and currentAdIds [b, ""] give {a, b}, which is written
    // back while the flag is removed, so later reads take the early return above.
    ContextHolder.getDataStore2(context).edit { preferences ->
        preferences[idsKey] = mergedIds
        preferences.remove(legacyKey)
    }
    return mergedIds
}

suspend fun dismissHomeTodoCard(
    context: Context,
    date: String,
    adIds: Collection<String>
): Boolean {
    val uid = userStore(context).uid() ?: return false
    if (uid.isBlank() || date.isBlank()) return false
    val validAdIds = adIds.filter { it.isNotBlank() }.toSet()
    if (validAdIds.isEmpty()) return false

    val idsKey = homeTodoDismissedIdsKey(uid, date)
    val legacyKey = homeTodoCardDismissalKey(uid, date)
    // Adds the non-blank ids to the date's existing set instead of replacing it, and drops any
    // legacy flag so dismissedHomeTodoIds will not merge again.
    ContextHolder.getDataStore2(context).edit { preferences ->
        preferences[idsKey] = preferences[idsKey].orEmpty() + validAdIds
        preferences.remove(legacyKey)
    }
    return true
}

/**
 * Removes sidebar ad flags for all users, not only the current one, and counts each removed key.
 */
suspend fun clearAllSidebarAdDismissals(context: Context): Int {
    var clearedCount = 0
    // Key names are collected into a new list first, and removal then walks that list.
    ContextHolder.getDataStore2(context).edit { preferences ->
        preferences.asMap()
            .keys
            .map { it.name }
            .filter { it.startsWith(SIDEBAR_AD_DISMISSED_KEY_PREFIX) }
            .forEach { keyName ->
                val key = booleanPreferencesKey(keyName)
                preferences.remove(key)
                clearedCount += 1
            }
    }
    return clearedCount
}

suspend fun clearAllHomeScheduleDismissals(context: Context): Int {
    var clearedCount = 0
    ContextHolder.getDataStore2(context).edit { preferences ->
        preferences.asMap()
            .keys
            .map { it.name }
            .filter { it.startsWith(HOME_SCHEDULE_DISMISSED_KEY_PREFIX) }
            .forEach { keyName ->
                preferences.remove(booleanPreferencesKey(keyName))
                clearedCount += 1
            }
    }
    return clearedCount
}

suspend fun clearAllHomeTodoCardDismissals(context: Context): Int {
    var clearedCount = 0
    // Legacy per-date flags and per-date id sets are cleared in two separate edits, and the count
    // sums the removed keys of both kinds.
    ContextHolder.getDataStore2(context).edit { preferences ->
        preferences.asMap()
            .keys
            .map { it.name }
            .filter { it.startsWith(HOME_TODO_CARD_DISMISSED_KEY_PREFIX) }
            .forEach { keyName ->
                preferences.remove(booleanPreferencesKey(keyName))
                clearedCount += 1
            }
    }
    ContextHolder.getDataStore2(context).edit { preferences ->
        preferences.asMap()
            .keys
            .map { it.name }
            .filter { it.startsWith(HOME_TODO_DISMISSED_IDS_KEY_PREFIX) }
            .forEach { keyName ->
                preferences.remove(stringSetPreferencesKey(keyName))
                clearedCount += 1
            }
    }
    return clearedCount
}

/**
 * Builds the prefix that dismissedSidebarAdIds matches on; it must stay in step with the key
 * layout of sidebarAdDismissalKey.
 */
private fun sidebarAdDismissalKeyPrefix(uid: String): String {
    return "$SIDEBAR_AD_DISMISSED_KEY_PREFIX$uid:"
}

private fun sidebarAdDismissalKey(uid: String, adId: String) = booleanPreferencesKey(
    "$SIDEBAR_AD_DISMISSED_KEY_PREFIX$uid:$adId"
)

private fun homeScheduleDismissalKeyPrefix(uid: String): String {
    return "$HOME_SCHEDULE_DISMISSED_KEY_PREFIX$uid:"
}

private fun homeScheduleDismissalKey(uid: String, eventId: Long) = booleanPreferencesKey(
    "$HOME_SCHEDULE_DISMISSED_KEY_PREFIX$uid:$eventId"
)

private fun homeTodoCardDismissalKey(uid: String, date: String) = booleanPreferencesKey(
    "$HOME_TODO_CARD_DISMISSED_KEY_PREFIX$uid:$date"
)

private fun homeTodoDismissedIdsKey(uid: String, date: String) = stringSetPreferencesKey(
    "$HOME_TODO_DISMISSED_IDS_KEY_PREFIX$uid:$date"
)
