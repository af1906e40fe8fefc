/*
 * Coroutine body that cancels the activity's sync jobs and then finishes it, but only when the
 * flag is false. A true flag leaves the screen open.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class FinishOnStopCoroutine(
    private val activity: DeviceDebugInfoActivity,
    private val fixApplyReorder: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fixApplyReorder.value) {
            activity.cancelSyncJobs()
            activity.finish()
        }
    }
}
