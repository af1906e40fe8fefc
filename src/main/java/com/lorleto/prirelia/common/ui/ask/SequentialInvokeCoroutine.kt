/*
 * Emits null into the flow, then runs the block in the same coroutine.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.PositionSourceState

suspend fun sequentialInvokeCoroutine(flow: PositionSourceState, block: suspend () -> Unit) {
    flow.emit(null)
    block()
}
