package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One text value kept in the app's preferences (MediaFiles.getDataStore2) under its name; a
 * non-empty scope (such as a user id) keeps a value of its own.
 */
class EventStore(val name: String) {
    private fun key(scope: String) = stringPreferencesKey(if (scope.isEmpty()) name else "${scope}_$name")

    /** The stored value, null while nothing is stored. */
    fun read(context: Context, scope: String): Flow<String?> =
        MediaFiles.getDataStore2(context).data.map { it[key(scope)] }

    suspend fun write(context: Context, scope: String, value: String) {
        MediaFiles.getDataStore2(context).edit { it[key(scope)] = value }
    }
}
