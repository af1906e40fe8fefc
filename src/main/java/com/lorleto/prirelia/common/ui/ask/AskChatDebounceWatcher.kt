/*
 * Waits until the view model's connection state has held steady for 400 ms. It then finds the
 * newest answer group among the chat items and asks the scroll tracker what to do. A hold action
 * sends the queued message and records a hold request. A resend action hands off to
 * handleSessionState, and None does nothing.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.AskChatChannel
import unnamed.ChatGroup
import unnamed.ChatItemKind
import unnamed.CollectUtils
import unnamed.ModificationGuard
import unnamed.ScrollAction
import unnamed.ScrollTracker
import unnamed.StateCellKt

private suspend fun askChatDebounceWatcher(
    viewModel: AskChatViewModel,
    scrollTracker: ScrollTracker,
    queuedContent: Boolean,
    channel: AskChatChannel,
    state: AskSessionState,
) {
    CollectUtils.debounce(viewModel.connectionState, 400L)
        .collect {
            val chatItems = viewModel.chatItems
            val expectedCount = StateCellKt.getSubscriberCount(chatItems)
            var answer: ChatGroup? = null
            // Scans from the end, so the first Answer it meets is the most recent one. If there is
            // none, answer stays null.
            for (i in chatItems.size - 1 downTo 0) {
                // The list must not change while it is scanned.
                if (StateCellKt.getSubscriberCount(chatItems) != expectedCount) {
                    ModificationGuard.throwConcurrentModification()
                    return@collect
                }
                StateCellKt.checkIndex(i, chatItems.size)
                val chatGroup = chatItems[i]
                if (chatGroup.kind.value == ChatItemKind.Answer) {
                    answer = chatGroup
                    break
                }
            }
            // True only when an answer was found and at least one of its messages has non-blank
            // text. A missing answer gives false.
            val hasToolCall =
                answer
                    ?.messages
                    ?.any { !it.text.value.isBlank() } == true
            val action =
                scrollTracker.resolveScrollAction(
                    viewModel.currentChatId.value,
                    viewModel.generatingCancelled.value,
                    hasToolCall,
                )
            when (action) {
                ScrollAction.HoldIfNew -> {
                    // holdRequested is set only when sendQueuedMessage returns true, so a send
                    // that is skipped or fails leaves the tracker unchanged.
                    if (sendQueuedMessage(viewModel, queuedContent, channel)) {
                        scrollTracker.holdRequested = true
                    }
                }

                ScrollAction.ResendOnFailure -> handleSessionState(state, viewModel, channel)
                ScrollAction.None -> {}
            }
        }
}
