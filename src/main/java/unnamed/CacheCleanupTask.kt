/*
 * Deletes a user's keyboard history files older than the cutoff, but only while transcription
 * history sync is not switched on. It reads the user's quick-open settings and stops early if they
 * are null or the sync setting is "true". Otherwise it scans the live entries while holding the
 * store-wide lock, so other code that takes the same lock cannot interleave with the listing and
 * deletions. The shared deleted flag is set once any file is actually removed.
 */
package unnamed

import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class CacheCleanupTask(
    private val configManager: ConfigManager,
    private val userId: String,
    private val historyStore: KeyboardHistoryStore,
    private val cutoff: Long,
    private val deleted: Ref.BooleanRef
) : Function0<Unit> {

    override fun invoke() {
        val settings = this.configManager.quickOpenSettings(this.userId) ?: return
        val enabled = settings.any { setting ->
            setting.key == SettingKey.TRANSCRIPTION_HISTORY_SYNC_ENABLED.value &&
            setting.value == "true"
        }
        if (enabled) {
            return
        }

        synchronized(KeyboardHistoryStore.lock) {
            this.historyStore.loadLiveEntries(this.userId).forEach { entry ->
                if (entry.timestamp < this.cutoff) {
                    val id = entry.id
                    // Only ids of exactly 32 lowercase hex characters get their file deleted, and
                    // entries with other ids are skipped.
                    val shouldDelete = Regex("[0-9a-f]{32}").matches(id)
                    if (shouldDelete) {
                        val removed = File(this.historyStore.fileFor(this.userId), "$id.json").delete()
                        if (removed) {
                            this.deleted.element = true
                        }
                    }
                }
            }
        }
    }
}
