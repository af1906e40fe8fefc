/*
 * Suspending task that only calls viewModel.startScan; the passed coroutineScope is ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ReconnectCoroutine(
    private val viewModel: SettingsRingIntroViewModel
) : SuspendInvoker {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.startScan()
    }
}
