package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A flag kept once per user under "<key>_<uid>" in the app's preferences (the todo screen's
 * "notification permission asked"; the first commit lacks it, written from its callers).
 */
class MessageActionsModel(val key: String) {
    /** The stored flag, null while none is. */
    fun getRequestedKey(context: Context, uid: String): Flow<Boolean?> =
        MediaFiles.getDataStore2(context).data.map { it[booleanPreferencesKey(key + "_" + uid)] }

    suspend fun setRequestedKey(context: Context, uid: String, requested: Boolean) {
        MediaFiles.getDataStore2(context).edit { it[booleanPreferencesKey(key + "_" + uid)] = requested }
    }
}
