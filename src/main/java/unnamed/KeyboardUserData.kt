package unnamed

import android.content.Context

/**
 * The signed-in user's voice-keyboard data: the voice-input history that KeyboardHistoryStore
 * keeps. Local-only history past its retention is pruned; with the history's sync on (the user's
 * setting), it is synced with the server. A failed sync is tried again next time.
 */
object KeyboardUserData {
    suspend fun sync(context: Context, uid: String) {
        if (uid.isBlank()) return
        val store = KeyboardHistoryStore(context)
        runCatching {
            store.pruneOldEntries(uid)
            if (ConfigManager.getInstance(context).getBoolean(SettingKey.TRANSCRIPTION_HISTORY_SYNC_ENABLED, false)) {
                store.syncHistory(uid, false)
            }
        }.onFailure { DebugLog.logMessage("keyboard history sync failed: $it", "OnPrireLia") }
    }
}
