/*
 * Each invocation emits null to the delegate, then runs the wrapped suspend block.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.PositionSourceState

class DirectiveCardRunner(
    private val delegate: PositionSourceState,
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke() {
        delegate.emit(null)
        block()
    }
}
