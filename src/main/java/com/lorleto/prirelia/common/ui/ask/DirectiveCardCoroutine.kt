/*
 * Suspends on one request to the given position source and nothing else.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.PositionSourceState

class DirectiveCardCoroutine(
    private val action: PositionSourceState
) {
    suspend operator fun invoke() {
        action.request()
    }
}
