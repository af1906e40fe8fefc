/*
 * Watches the scroll position of a lazy candidate list and asks for more candidates when the last
 * visible item comes near the end of the loaded list. run suspends while it collects, and returns
 * at once when the input is empty or the job is disabled.
 */
package com.lorleto.prirelia.keyboard.ime

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

internal class CandidateLoadJob(
    private val input: String,
    private val enabled: Boolean,
    private val inputState: LazyListState,
    private val candidates: List<String>,
    private val onAction: (KeyboardAction) -> Unit,
) {
    suspend fun run() {
        if (input.isNotEmpty() && enabled) {
            // Index of the last visible candidate, or -1 when none is shown
            snapshotFlow { inputState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
                .collect(CandidateEmitter(candidates, onAction, input))
        }
    }

    private class CandidateEmitter(
        private val candidates: List<String>,
        private val onAction: (KeyboardAction) -> Unit,
        private val input: String,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // With 20 candidates, any visible index from 15 up triggers a request. With fewer than
            // 5 candidates, any visible item triggers one.
            if (value >= 0 && value >= candidates.size - 5) {
                onAction(KeyboardAction.LoadMoreCandidates(input, candidates.size))
            }
        }
    }
}
