/*
 * Suspending task that only calls viewModel.refreshDevices; the passed coroutineScope is ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadIntroCoroutine(
    private val viewModel: SettingsRingIntroViewModel
) : SuspendInvoker {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.refreshDevices()
    }
}
