/*
 * Launches, without waiting, a coroutine that saves the record as a one-element message list.
 */
package com.lorleto.prirelia.common.ui.ask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.TodoRecord

private fun AskChatPopupLayerJob(scope: CoroutineScope, vm: AskChatViewModel, card: TodoRecord) {
    scope.launch {
        AskChatPopupLayerSuggestionJob(vm, card)
    }
}
