/*
 * Logs an incoming sync control message and acts on its action: cancel and progress are only
 * logged, download pulls notes, and upload starts a sync.
 */
package unnamed

import timber.log.Timber

suspend fun scheduleDebounce(syncManager: SyncManager, controlMessage: SyncMessage) {
        val sessionFingerprint = SyncManager.sessionEpochCounter
        val info = "sync control message, action: ${controlMessage.action}"
        Timber.tag("sync").d(info)
        when (controlMessage.action) {
            SyncMessage.Action.CANCEL -> {
                Timber.tag("sync").h("control message with empty noteId ignored: ${controlMessage.action}")
            }
            SyncMessage.Action.PROGRESS -> {
                Timber.tag("sync").h("control message with empty noteId ignored: ${controlMessage.action}")
            }
            SyncMessage.Action.DOWNLOAD -> {
                // Pulls from the note repository with 0L as the starting point.
                syncManager.noteRepository.pullSince(0L)
            }

            SyncMessage.Action.UPLOAD -> {
                // Starts an immediate sync that leaves out images and profile.
                syncManager.startSyncNow(includeImages = false, includeProfile = false)
            }
        }
    }
