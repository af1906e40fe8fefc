/*
 * Reads and writes single typed values in a Preferences DataStore by key name. Each flow helper
 * maps the store's data stream to the value under a typed key, and each put helper writes one
 * value in an edit transaction. A name should be read with the same type it was written with.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Typed values in a preferences DataStore, by key name. */
object DataStoreKeys {
    /** The number stored under the key, null while none is. */
    fun intFlow(dataStore: DataStore<Preferences>, key: String): Flow<Int?> =
        dataStore.data.map { it[intPreferencesKey(key)] }

    /**
     * edit suspends until the change is written and replaces any earlier value under the key. A
     * failed write throws to the caller.
     */
    suspend fun putInt(dataStore: DataStore<Preferences>, key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    /**
     * Like intFlow, this emits on every change to the store, even when only another key changed,
     * and gives null while the key is absent.
     */
    fun longFlow(dataStore: DataStore<Preferences>, key: String): Flow<Long?> =
        dataStore.data.map { it[longPreferencesKey(key)] }

    fun booleanFlow(dataStore: DataStore<Preferences>, key: String): Flow<Boolean?> =
        dataStore.data.map { it[booleanPreferencesKey(key)] }

    fun stringFlow(dataStore: DataStore<Preferences>, key: String): Flow<String?> =
        dataStore.data.map { it[stringPreferencesKey(key)] }

    /**
     * Writes through longPreferencesKey, so only longFlow reads this value back.
     */
    suspend fun putLong(dataStore: DataStore<Preferences>, key: String, value: Long) {
        dataStore.edit { it[longPreferencesKey(key)] = value }
    }

    suspend fun putBoolean(dataStore: DataStore<Preferences>, key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    suspend fun putString(dataStore: DataStore<Preferences>, key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }
}
