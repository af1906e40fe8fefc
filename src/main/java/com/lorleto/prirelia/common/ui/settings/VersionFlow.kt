/*
 * A cold Flow that maps each versionState value to a newer-version Boolean through
 * VersionFlowCollector. Every collection starts with the current value and, like its source, never
 * completes.
 */
package com.lorleto.prirelia.common.ui.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import model.AppVersion

class VersionFlow(
    private val source: MutableStateFlow<AppVersion?>,
    private val activity: AboutActivity,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(VersionFlowCollector(collector, activity))
    }
}
