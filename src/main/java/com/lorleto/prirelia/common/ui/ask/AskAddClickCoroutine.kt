/*
 * Clears every item selection, then asks the chat state to update its item counts with the given
 * context and scope.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.ItemSelectionState
import kotlinx.coroutines.CoroutineScope

class AskAddClickCoroutine(
    private val itemSelection: ItemSelectionState,
    private val viewModel: AskChatState,
    private val context: Context,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() {
        itemSelection.setAllSelected(false)
        viewModel.updateItemCounts(context, scope)
    }
}
