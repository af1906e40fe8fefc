/*
 * Starts the card Wi-Fi power test only if the Wi-Fi permission is granted, the holder's uiState
 * is true, and the activity is still at least STARTED and not finishing. At most one runner job is
 * kept at a time.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import unnamed.CardPowerTestState
import unnamed.CardWifiSession
import unnamed.ViewModelHolder
import unnamed.WifiPowerTestStartCoroutine

internal class AutoSyncCoroutine(
    private val activity: DeviceDebugInfoActivity,
    private val activeCheck: ViewModelHolder,
    private val cardDebugSync: CardWifiSession,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = activity.autoSync.runWithWifiPermission(AutoSyncGrantCoroutine(activity))
        val granted = collector as Boolean
        // If any check fails, the method returns without starting anything.
        if (!granted || !activeCheck.uiState.value || activity.isFinishing ||
            !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) return
        val runner = cardDebugSync.runner!!
        // Any stored job blocks a new start, whatever state that job is in.
        if (runner.job != null) return
        // The state is set before the launch, so observers see it before the test body runs.
        runner.flow.value = CardPowerTestState(62)
        // Started lazily so the job is stored before it begins running.
        val job = runner.scope.launch(
            start = CoroutineStart.LAZY,
            block = WifiPowerTestStartCoroutine(runner, null),
        )
        runner.job = job
        job.start()
    }
}
