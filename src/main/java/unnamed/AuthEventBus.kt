package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide events from the network layer (a newer app version, a logout), collected by the
 * screens.
 */
object AuthEventBus {
    val events = MutableSharedFlow<AppEvent>(extraBufferCapacity = 16)
}
