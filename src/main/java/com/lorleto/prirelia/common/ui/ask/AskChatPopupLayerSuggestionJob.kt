/*
 * Saves the single record through the view model as a one-element list.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.TodoRecord

private suspend fun AskChatPopupLayerSuggestionJob(vm: AskChatViewModel, card: TodoRecord) {
    val requestMessage = listOf(card)
    vm.saveMessages(requestMessage)
}
