/*
 * Emits null on the view model's closeEvents; RetrievalSnippetActionSheet launches it on
 * dismissal.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.ChatViewModel

class RetrievalSnippetEffect(
    private val controller: ChatViewModel
) {
    suspend operator fun invoke() {
        controller.closeEvents.emit(null)
    }
}
