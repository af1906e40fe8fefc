/*
 * Launches, without waiting, a coroutine that generates a scheduled task from the record's message
 * text.
 */
package com.lorleto.prirelia.common.ui.ask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.TodoRecord

private fun AskChatPopupLayerLaunchJob(scope: CoroutineScope, vm: AskChatViewModel, card: TodoRecord) {
    scope.launch {
        vm.generateScheduledTask(card.message)
    }
}
