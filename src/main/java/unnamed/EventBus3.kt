package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's event bus for sync and session events: one per process. Events go to whoever collects
 * [events] at the time they are emitted; nothing is replayed to later collectors.
 */
class EventBus3 private constructor() {
    val events = MutableSharedFlow<SyncEvent>(extraBufferCapacity = 64)

    /** Hands the event to every current collector, waiting only when the buffer is full. */
    suspend fun emit(event: SyncEvent) {
        events.emit(event)
    }

    companion object {
        private val instance = EventBus3()

        fun getInstance(): EventBus3 = instance
    }
}
