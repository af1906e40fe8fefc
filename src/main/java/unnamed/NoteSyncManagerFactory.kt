package unnamed

import java.util.concurrent.atomic.AtomicLong


/**
 * Builds a NoteSyncManager from the SyncManager's dependencies each time it is invoked.
 */
class NoteSyncManagerFactory(private val syncManager: SyncManager) : () -> NoteSyncManager {
    override fun invoke(): NoteSyncManager {
        val manager = this.syncManager
        val context = manager.context
        // itemSyncer (the note repository) and messageSender must be set before invoke. Otherwise
        // UninitializedPropertyAccessException is thrown.
        val d = manager.itemSyncer ?: throw UninitializedPropertyAccessException("lateinit property noteRepository has not been initialized")
        val o = manager.messageSender ?: throw UninitializedPropertyAccessException("lateinit property messageSender has not been initialized")
        // Reading these lazies resolves them here, on first invoke.
        val value = manager.fileSyncHelperLazy.value
        val value1 = manager.batchTranslatorLazy.value
        val value2 = manager.profileRepositoryLazy.value
        val al: AtomicLong = SyncManager.sessionEpochCounter
        // The todo store's sync of the items handed to it (NoteSyncContinuation's body).
//w     val syncBlock: suspend (List<*>) -> Unit = { data -> NoteSyncContinuation(manager, data) }
        // The todo store (TodoSyncManager) is not in the build: the items handed on are only logged.
        val syncBlock: suspend (List<*>) -> Unit = { data -> timber.log.Timber.tag("sync").w("todo store not in the build: ${data.size} items not synced") }
        return NoteSyncManager(context, d, o, manager, value, value1, value2, al, syncBlock)
    }
}
