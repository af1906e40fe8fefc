/*
 * Forwards invokeSuspend to one request call on the held source.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.PositionSourceState

class AskDirectiveFileCardSuspend(private val source: PositionSourceState) {
    suspend fun invokeSuspend() {
        source.request()
    }
}
