package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Typed values in a preferences DataStore, by key name. */
object DataStoreKeys {
    /** The number stored under the key, null while none is. */
    fun intFlow(dataStore: DataStore<Preferences>, key: String): Flow<Int?> =
        dataStore.data.map { it[intPreferencesKey(key)] }

    suspend fun putInt(dataStore: DataStore<Preferences>, key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }
}
