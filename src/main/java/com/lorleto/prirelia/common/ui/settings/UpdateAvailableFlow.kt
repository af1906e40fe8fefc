/*
 * Wraps a version state as a cold Boolean flow that says whether an update is available.
 */
package com.lorleto.prirelia.common.ui.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import model.AppVersion

class UpdateAvailableFlow(
    private val state: MutableStateFlow<AppVersion?>,
    private val activity: AboutActivity,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A StateFlow never completes, so this collection runs until it is cancelled and emits one
        // result per distinct state value.
        state.collect(
            UpdateAvailableCollector(collector, activity)
        )
    }
}
