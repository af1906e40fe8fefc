package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * What the rating prompt and the subscription popup count per user, in the app's preferences store
 * under "<name>_<uid>": the time of the user's first open, the opens, and the notes created.
 */
object RatingPrefs {
    /** The rating dialog's key for the first launch (RankDialog's firstLaunchKey). */
    const val FIRST_OPEN_TIME = "FIRST_LAUNCH"
    const val OPEN_COUNT = "OPEN_COUNT"
    /** The rating dialog's key for the notes created (RankDialog's createNoteCountKey). */
    const val NOTE_COUNT = "CREATE_NOTE_COUNT"

    /** Counts an open of the main screen; the first one's time is kept as the first open. */
    suspend fun recordAppOpen(context: Context, uid: String) {
        MediaFiles.getDataStore2(context).edit { preferences ->
            val firstOpen = longPreferencesKey("${FIRST_OPEN_TIME}_$uid")
            if (preferences[firstOpen] == null) preferences[firstOpen] = System.currentTimeMillis()
            val opens = intPreferencesKey("${OPEN_COUNT}_$uid")
            preferences[opens] = (preferences[opens] ?: 0) + 1
        }
    }
}
