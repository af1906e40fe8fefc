/*
 * Emits null on closeEvents first, then starts AskActivity with the first non-null of the item's
 * sessionId, contentId and uuid.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import com.lorleto.prirelia.common.data.protocols.b
import unnamed.ChatViewModel

class RetrievalSnippetOpenEffect(
    private val hostContext: Context,
    private val item: b.b_2,
    private val controller: ChatViewModel
) {
    suspend operator fun invoke() {
        controller.closeEvents.emit(null)
        val sessionId = item.sessionId ?: item.contentId ?: item.uuid
        AskActivity.start(hostContext, sessionId = sessionId)
    }
}
