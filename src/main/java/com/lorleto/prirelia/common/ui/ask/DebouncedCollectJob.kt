/*
 * Watches the ask screen state, throttled to 180 ms. When the state reports processing with a
 * positive message id, it tries to send a queued message. If one goes out, it asks the scroll
 * tracker to hold position. run() builds the flow and collects it into ProgressFlagCollector,
 * which uses the same view model, tracker, retry flag and channel.
 */
package com.lorleto.prirelia.common.ui.ask

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AskChatChannel
import unnamed.AskUiStateProvider
import unnamed.ScrollTracker
import unnamed.observeState
import unnamed.throttled

internal class DebouncedCollectJob(
    private val viewModel: AskChatViewModel,
    private val scrollTracker: ScrollTracker,
    private val allowRetry: Boolean,
    private val channel: AskChatChannel
) {
    private class ProgressFlagCollector(
        private val scrollTracker: ScrollTracker,
        private val viewModel: AskChatViewModel,
        private val allowRetry: Boolean,
        private val channel: AskChatChannel
    ) : FlowCollector<Triple<Boolean, String, Int>> {

        override suspend fun emit(value: Triple<Boolean, String, Int>) {
            val isProcessing = value.first
            val messageId = value.third

            // Only the first and third Triple values are read and the String is ignored; a message
            // id of zero or below skips sending.
            if (!isProcessing || messageId <= 0) return

            val sent = sendQueuedMessage(viewModel, allowRetry, channel)
            if (sent) scrollTracker.holdRequested = true

        }

    }

    suspend fun run() {
        val flow = observeState(AskUiStateProvider(viewModel, 0)).throttled(180L)


        flow.collect(
            ProgressFlagCollector(
                scrollTracker,
                viewModel,
                allowRetry,
                channel
            )
        )
    }

}
