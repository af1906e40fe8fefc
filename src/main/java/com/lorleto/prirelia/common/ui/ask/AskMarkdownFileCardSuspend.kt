/*
 * invokeSuspend emits null to the owner and only then runs the suspending block, so the block
 * always sees the cleared state.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.PositionSourceState

class AskMarkdownFileCardSuspend(
    private val owner: PositionSourceState,
    private val block: suspend () -> Unit,
) {
    suspend fun invokeSuspend() {
        owner.emit(null)
        block()
    }
}
