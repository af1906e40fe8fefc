/*
 * Applies the card to the view model's draft store with a null first argument.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.TodoCardModel

private suspend fun AskDirectiveCardContentJob(
    vm: AskChatViewModel,
    card: TodoCardModel
) {
    val target = vm.draftStore;
    target.applyCard(null, card)
}
