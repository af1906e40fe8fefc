/*
 * Collects the sync event flow from the shared event bus and sends each event to SyncManager or
 * its account session manager. invoke suspends for as long as the collection runs. The collector
 * handles events one at a time, so a slow handler delays the next event. Exceptions inside a
 * handler are logged instead of propagated, which keeps the collection alive. Cancellation is
 * rethrown so the job can still stop.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SyncJob(private val syncManager: SyncManager) {
    suspend operator fun invoke() {
        EventBus.getInstance().syncChannel.events.collect(SyncEventCollector(syncManager))
    }

    /**
     * Adapts handleEvent to FlowCollector so each emitted event is awaited before the flow
     * delivers the next one.
     */
    private class SyncEventCollector(
        private val syncManager: SyncManager,
    ) : FlowCollector<SyncEvent> {
        override suspend fun emit(value: SyncEvent) {
            handleEvent(syncManager, value)
        }
    }
}

/**
 * Each branch hands off to exactly one manager path. The whole dispatch sits in one try block, so
 * a failing event is logged and skipped.
 */
private suspend fun handleEvent(syncManager: SyncManager, event: SyncEvent) {
    try {
        val sessionManager = syncManager.accountSessionManager

        when (event) {
            is SyncEvent.LocalLogin -> {
                // A future login marks the session valid before notifying the session manager. The
                // manager call is skipped when the event has no id.
                if (event.isFutureLogin) {
                    syncManager.sessionValid.set(true)
                    event.id?.let { sessionManager.onFutureLogin(it) }
                } else {
                    // The other login case starts sync on the session manager and then calls
                    // onLogout with the event id, which may be null.
                    sessionManager.startSync()
                    syncManager.onLogout(event.id)
                }
            }

            is SyncEvent.SessionBackedOff -> {
                syncManager.startSyncNow(event.until, false)
            }

            is SyncEvent.SessionUp -> {
                // Sync is cancelled only when the session came up without a token. A session that
                // had a token leaves sync untouched.
                if (!event.hadToken) {
                    syncManager.cancelSync()
                }
            }

            is SyncEvent.NoteItemsDeleted -> syncManager.handleNoteItemsDeleted(event)

            is SyncEvent.LocalNoteMutated -> syncManager.handleNoteDeleted(event)

            is SyncEvent.LocalNoteUpdated -> syncManager.handleNoteItemChanged(event)

            is SyncEvent.TodoDeleted -> syncManager.handleTodoItemsDeleted(event)

            is SyncEvent.LocalItemMutated -> syncManager.handleContactChanged(event)

            is SyncEvent.LocalItemUpdated -> syncManager.handleContactDeleted(event)

            is SyncEvent.TopicMutated -> syncManager.handleTodoChanged(event)

            is SyncEvent.TopicUpdated -> syncManager.handleTodoDeleted(event)

            is SyncEvent.TopicPrioritized -> syncManager.handleTopicChanged(event)

            is SyncEvent.TopicDeleted -> syncManager.handleTopicDeleted(event)

            is SyncEvent.KeysmithMessage -> syncManager.handleContactUpdateMessage(event)

            is SyncEvent.LocalPasteDeleted -> syncManager.handleContactDeleteMessage(event)

            is SyncEvent.PasteDeleteMessage -> syncManager.handleNoteDeleteMessage(event)

            is SyncEvent.PasteUpdateMessage -> syncManager.handleNoteUpdateMessage(event)

            is SyncEvent.ItemDeleteMessage -> syncManager.handleTodoDeleteMessage(event)

            is SyncEvent.ItemUpdateMessage -> syncManager.handleTodoUpdateMessage(event)

            is SyncEvent.ChaiDeleteMessage -> syncManager.handleTopicDeleteMessage(event)

            is SyncEvent.ChaiUpdateMessage -> syncManager.handleTopicUpdateMessage(event)

            is SyncEvent.SessionEpochUp -> syncManager.handleTranscriptionUpdate(event)

            is SyncEvent.KeysReloadMessage -> {
                // The same server URL and generation are applied in turn to the session manager,
                // the session repository's keys and chat read throttling.
                sessionManager.onKeysReload(event.serverUrl, event.generation)
                syncManager.sessionRepository.reloadKeys(event.serverUrl, event.generation)
                syncManager.throttleChatRead(event.generation, event.serverUrl)
            }

            is SyncEvent.ExecStateChange -> {
                sessionManager.onExecStateChange(event.serverUrl, event.generation, event.tag)
            }

            is SyncEvent.StatusSync -> {
                sessionManager.onStatusSync(event.status)
            }
        }
    } catch (e: Exception) {
        // Rethrowing keeps coroutine cancellation from being swallowed by the catch-all and logged
        // as a handler error.
        if (e is CancellationException) throw e
        val tag = if (e is ProbeException) 5 else 6 // WARN or ERROR
        Timber.tag("sync").log(tag, e, "event handler error: ${e.message}")
    }
}
