/*
 * Emits null to the position source, then runs the second action, in that order.
 */
package com.lorleto.prirelia.common.ui.ask

class SequentialRunner(
    private val first: PositionSourceState,
    private val second: suspend () -> Unit,
) {
    suspend fun run() {
        first.emit(null)
        second()
    }
}
