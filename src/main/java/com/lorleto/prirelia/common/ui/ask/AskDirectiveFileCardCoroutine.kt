package com.lorleto.prirelia.common.ui.ask

import unnamed.AskRequest

/**
 * Emits null to [flow], then runs [block].
 */
suspend fun AskDirectiveFileCardCoroutine(
    flow: AskRequest,
    block: suspend () -> Unit
) {
    // Reset flow to null
    flow.emit(null)

    // Execute the block
    block()
}
