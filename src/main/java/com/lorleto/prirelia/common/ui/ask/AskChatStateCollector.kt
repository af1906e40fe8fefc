/*
 * Watches refresh keys and refetches scheduled task cards from the collected texts when the chat
 * changes, keeping the last key in the shared ref to compare with the next emission.
 */
package com.lorleto.prirelia.common.ui.ask

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScheduledTaskCardRefreshKey

class AskChatStateCollector<T>(
    private val triggerRefetch: Ref.ObjectRef<ScheduledTaskCardRefreshKey?>,
    private val cardStore: ScheduledTaskCardStore,
    private val vm: AskChatViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any emitted value that isn't this key type throws ClassCastException.
        val cur = value as ScheduledTaskCardRefreshKey
        val prev = triggerRefetch.element

        // Refetch on the first key, or when the key changed or a previous streaming id is gone
        val shouldRefetch =
            if (prev == null) {
                true
            } else {
                cur.conversationId != prev.conversationId ||
                        cur.messageCounts != prev.messageCounts ||
                        (prev.streamingIds - cur.streamingIds).isNotEmpty()
            }

        if (shouldRefetch) {
            val draftIds = collectTexts(vm)

            cardStore.fetchSchedules(draftIds)
        }

        // Stored only after a fetch returns, so a throwing fetch keeps the old key.
        triggerRefetch.element = cur
    }
}
