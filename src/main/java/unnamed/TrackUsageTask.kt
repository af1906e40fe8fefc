/*
 * Builds one usage history entry for a device, labelled assistant or transcription. Nothing is
 * recorded when the device MAC or session key is blank. The entry is saved under the store's
 * shared lock, and the shared counter is incremented afterwards.
 */
package unnamed

import android.os.Build
import kotlinx.coroutines.flow.update
import java.util.UUID

internal class TrackUsageTask(
    private val repository: KeyboardHistoryStore,
    private val deviceMac: String,
    private val sessionKey: String,
    private val sourceLabel: String,
    private val language: String,
    private val isAssistant: Boolean,
) : () -> Unit {
    override fun invoke() {
        val reason = if (isAssistant) "assistant" else "transcription"
        if (deviceMac.isNotBlank() && sessionKey.isNotBlank()) {
            val configStore = ConfigManager.getInstance(repository.appContext)
            val clientInfo = ApiClientHolder.getInstance(repository.appContext).getClientInfo()
            // The id is a random UUID with its dashes removed, 32 hex characters. aiPlatform
            // repeats the session key only for assistant use, and a blank device id is stored as
            // null.
            val entry = KeyboardHistoryStore.Entry(
                recordId = UUID.randomUUID().toString().replace("-", ""),
                sessionKey = sessionKey,
                sourceLabel = sourceLabel,
                timestampMs = System.currentTimeMillis(),
                deleteTimeMs = 0L,
                htmlContent = null,
                tagIds = EmptyTagList.get(),
                reason = reason,
                language = language,
                aiPlatform = if (isAssistant) sessionKey else null,
                os = "android",
                deviceId = configStore.getDeviceId().ifBlank { null },
                deviceName = Build.MODEL,
                clientVersion = clientInfo.versionName,
            )
            // Only the save is held under the lock. The counter uses the flow's atomic update, so
            // it needs no lock.
            synchronized(KeyboardHistoryStore.lock) {
                repository.saveEntry(deviceMac, entry)
            }
            // Bump the shared change counter after storing the entry.
            KeyboardHistoryStore.updateCounter.update { it + 1L }
        }
    }
}
