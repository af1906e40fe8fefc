package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson

/** Values kept in the app's preferences under a key of the caller's (written from its calls). */
object PreferenceKeys {
    /** Stores [value] under [key], as JSON (PreferenceFlow reads it back). */
    suspend fun save(dataStore: DataStore<Preferences>, key: String, value: Any) {
        dataStore.edit { it[stringPreferencesKey(key)] = Gson().toJson(value) }
    }
}
