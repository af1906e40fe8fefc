/*
 * Starts handleRequestCycle with the ExplicitEdit source only when explicit is true; otherwise run
 * leaves the view model and state untouched.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.EditSource
import androidx.compose.runtime.MutableState

class ExplicitEditJob(
    private val explicit: Boolean,
    private val enabled: Boolean,
    private val viewModel: AskViewModel2,
    private val state: MutableState<Boolean>,
) {
    suspend fun run() {
        if (explicit) {
            handleRequestCycle(enabled, viewModel, state, EditSource.ExplicitEdit)
        }
    }
}
