/*
 * Starts handleRequestCycle with the SuggestionFill source only when the view model's
 * isShowingError value is a nonzero number.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.EditSource
import androidx.compose.runtime.MutableState

class SuggestionFillJob(
    private val viewModel: AskViewModel2,
    private val enabled: Boolean,
    private val state: MutableState<Boolean>,
) {
    suspend fun run() {
        // A value of zero skips the cycle.
        if ((viewModel.isShowingError.value as Number).toInt() != 0) {
            handleRequestCycle(enabled, viewModel, state, EditSource.SuggestionFill)
        }
    }
}
