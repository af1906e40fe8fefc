/*
 * A null query clears the view model's pending messages and chat events; any other query waits
 * through delayFor(180) and then loads recommendations for it.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.CoroutineDelayKt

class AskInputDelayJob(
    private val viewModel: AskViewModel2,
    private val query: String?,
) {
    suspend fun run() {
        if (query == null) {
            viewModel.pendingMessages.clear()
            viewModel.chatEvents.clear()
        } else {
            CoroutineDelayKt.delayFor(180L)
            viewModel.loadRecommendations(query)
        }
    }
}
