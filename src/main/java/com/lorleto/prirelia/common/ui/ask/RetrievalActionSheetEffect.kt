/*
 * Emits null on the sheet state's closeEvents; RetrievalActionSheet launches it on dismissal.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.RetrievalActionSheetState

class RetrievalActionSheetEffect(
    private val controller: RetrievalActionSheetState
) {
    suspend operator fun invoke() {
        controller.closeEvents.emit(null)
    }
}
