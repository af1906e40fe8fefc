/*
 * Switches the chat target to the given text after a short pause, first scrolling the channel to
 * its last item.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.runtime.MutableState
import unnamed.AskChatChannel
import unnamed.delayFor

internal class DelayedValueUpdateJob(
    private val text: String?,
    private val viewModel: AskChatViewModel,
    private val targetChatId: MutableState<String>,
    private val channel: AskChatChannel
) {
    suspend fun run() {
        if (text == null) return
        if (viewModel.chatItems.isEmpty()) return
        // Returns early when there is no text, there are no chat items, or the target already
        // equals text, so nothing scrolls.
        if (targetChatId.value == text) return

        delayFor(60L)

        // Jump to the last item before switching the target
        val currentIndex = channel.layoutInfo().itemCount()
        if (currentIndex > 0) {
            channel.sendItem(currentIndex - 1)
        }

        targetChatId.value = text
    }
}
