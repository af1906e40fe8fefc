/*
 * Hands the sent message to the view model's post-send update.
 */
package com.lorleto.prirelia.common.ui.ask

private suspend fun AskChatPopupLayerSubmitJob(vm: AskChatViewModel, message: String) {
    vm.updateAfterSend(message)
}
