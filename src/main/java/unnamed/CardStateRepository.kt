/*
 * Keeps per-group card state in a preferences DataStore as three string sets: entries pending
 * wipe, unbind flags, and reset names. Each set's key is a fixed prefix plus the trimmed group
 * name. Readers return false or null for a blank group or entry, and writers do nothing.
 * setCardEntry marks an entry for wipe and may record one unbind flag, clearCardEntry removes the
 * entry from all three sets, and the readers take one snapshot of the stored data.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.first

class CardStateRepository(context: Context) {

    /**
     * Only the application context is kept, so holding this repository does not retain an activity
     * context.
     */
    val appContext: Context = context.applicationContext

    suspend fun isPendingWipe(group: String, entry: String?): Boolean {
        // A null or blank entry returns false without reading storage.
        val entryName = entry?.trim()?.takeIf { it.isNotEmpty() } ?: return false
        val groupKey = group.trim()
        if (groupKey.isEmpty()) return false
        val prefs = appContext.getDataStore2.data.first()
        // readSet may return null, and that case is treated as an empty set.
        return (LedgerReader.readSet(prefs, "card_pending_wipe_$groupKey") ?: emptySet()).contains(entryName)
    }

    suspend fun getPendingUnbind(
        group: String,
        entry: String?,
    ): Boolean? {
        val entryName = entry?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val groupKey = group.trim()
        if (groupKey.isEmpty()) return null

        val pending = appContext.getDataStore2.data.first()[CardKeys.pendingUnbindKey(groupKey)].orEmpty()
        // True wins if both flags exist. setCardEntry removes both flags before adding one, so
        // normally at most one is present. For example, a set holding "0:A" gives false for entry
        // "A".
        return when {
            pending.contains(CardKeys.toFlagKey(entryName, true)) -> true
            pending.contains(CardKeys.toFlagKey(entryName, false)) -> false
            else -> null
        }
    }

    suspend fun clearCardEntry(group: String, entry: String) {
        val entryName = entry.trim().takeIf { it.isNotEmpty() } ?: return
        val groupKey = group.trim()
        if (groupKey.isEmpty()) return

        // All three sets change in one edit transaction, so a reader never sees a partial removal.
        appContext.getDataStore2.edit { prefs ->
            val wipeKey = stringSetPreferencesKey("card_pending_wipe_$groupKey")
            val resetKey = stringSetPreferencesKey("card_reset_names_$groupKey")
            prefs[wipeKey] =
                (prefs[wipeKey] ?: emptySet()) - entryName
            prefs[CardKeys.pendingUnbindKey(groupKey)] =
                (prefs[CardKeys.pendingUnbindKey(groupKey)] ?: emptySet()) - CardKeys.toFlagKey(entryName, true) - CardKeys.toFlagKey(entryName, false)
            prefs[resetKey] =
                (prefs[resetKey] ?: emptySet()) - entryName
        }
    }

    suspend fun setCardEntry(
        group: String,
        entry: String?,
        isUnbind: Boolean?,
    ) {
        val entryName = entry?.trim()?.takeIf { it.isNotEmpty() } ?: return
        val groupKey = group.trim()
        if (groupKey.isEmpty()) return

        appContext.getDataStore2.edit { prefs ->
            val wipeKey = stringSetPreferencesKey("card_pending_wipe_$groupKey")
            prefs[wipeKey] =
                (prefs[wipeKey] ?: emptySet()) + entryName
            // Both flags are removed first so that at most one remains. With a null isUnbind no
            // flag is left, and getPendingUnbind then returns null. For example, isUnbind=false
            // for "B" leaves "B" in the wipe set and "0:B" in the unbind set.
            prefs[CardKeys.pendingUnbindKey(groupKey)] =
                (prefs[CardKeys.pendingUnbindKey(groupKey)] ?: emptySet()) -
                    CardKeys.toFlagKey(entryName, true) -
                    CardKeys.toFlagKey(entryName, false)

            if (isUnbind != null) {
                prefs[CardKeys.pendingUnbindKey(groupKey)] = (prefs[CardKeys.pendingUnbindKey(groupKey)] ?: emptySet()) + CardKeys.toFlagKey(entryName, isUnbind)
            }
        }
    }

    suspend fun isCardResetName(
        group: String,
        entry: String,
    ): Boolean {
        // Unlike the other methods, this one does not trim group or entry, so " g" and "g" read
        // different keys.
        val prefs = appContext.getDataStore2.data.first()
        return (LedgerReader.readSet(prefs, "card_reset_names_$group") ?: emptySet()).contains(entry)
    }

    object CardKeys {
        fun pendingUnbindKey(name: String): Preferences.Key<Set<String>> {
            val keyName = "card_pending_unbind_$name"
            return stringSetPreferencesKey(keyName)
        }

        fun toFlagKey(entry: String, isUnbind: Boolean): String {
            // The prefix lets the true and false flags for the same entry live in one set without
            // colliding.
            return (if (isUnbind) "1:" else "0:") + entry
        }
    }
}
