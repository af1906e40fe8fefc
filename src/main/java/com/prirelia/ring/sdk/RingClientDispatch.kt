/*
 * Converts a native event to its public form once, calls every given state observer in list order
 * for StateChange events, then the optional listener; finishRecordingOffMain runs a suspending
 * block on Dispatchers.IO.
 */
package com.prirelia.ring.sdk

import com.prirelia.ring.internal.FfiRingClientEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun dispatchRingClientEvent(
    event: FfiRingClientEvent,
    stateListeners: List<(ConnectionState) -> Unit>,
    onEvent: ((RingEvent) -> Unit)?,
) {
    val publicEvent = event.toPublic()
    if (event is FfiRingClientEvent.StateChange) {
        val state = event.state.toPublic()
        for (listener in stateListeners) listener(state)
    }
    onEvent?.invoke(publicEvent)
}

suspend fun <T> finishRecordingOffMain(block: suspend () -> T): T =
    withContext(Dispatchers.IO) {
        block()
    }
