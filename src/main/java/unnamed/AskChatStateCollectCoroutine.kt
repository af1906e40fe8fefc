/*
 * Listens on the app's event bus for chat-updated events. When one names the chat now shown and
 * the view model is not busy, it fetches that chat's state through AskChatHelpers and applies it
 * on the immediate main dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import unnamed.AskStateMatcher
import unnamed.AskStateProvider
import unnamed.EventBus
import unnamed.SessionStateUpdater
import unnamed.SyncEvent

internal suspend fun AskViewModel.collectAskEvents() = EventBus.getInstance().events.collect { e ->
    if (e is SyncEvent.ChatUpdated) {
        val eventChatId = e.chatId
        val currentValue = currentChatId.value
        val ready = !_isBusy.value
        // A blank current id becomes null, so it never matches an event's chat id.
        val chatId = currentValue?.takeUnless { it.isBlank() }
        if (ready && chatId == eventChatId) {
            val latestChatId = currentChatId.value ?: return@collect
            val flightCount = inFlightCount.get()
            val completedCount = completedCount.get()
            AskChatHelpers.fetchAndApply(
                AskStateProvider(
                    null,
                    this,
                    latestChatId
                ),
                AskStateMatcher(
                    flightCount,
                    this,
                    completedCount,
                    latestChatId
                ),
                SessionStateUpdater(this),
                Dispatchers.Main.immediate
            )
        }
    }
}
