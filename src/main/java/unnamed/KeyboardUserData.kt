package unnamed

import android.content.Context

/**
 * The signed-in user's voice-keyboard data (the voice-input history that KeyboardHistoryStore
 * keeps and the maker's server syncs). Work-around: the history's sync waits for the session
 * members of ConfigManager and the network client (start part); until they are in the build,
 * sync leaves the local history as it is.
 */
object KeyboardUserData {
    suspend fun sync(context: Context, uid: String) {
        if (uid.isBlank()) return
    }
}
