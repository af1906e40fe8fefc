/*
 * Applies one sharing command to the shared state. START collects upstream into it until
 * cancelled. STOP needs no work because the caller's collectLatest has already cancelled the START
 * collection. The reset command restores the initial value, or clears the replay cache when the
 * initial value is the noValue sentinel.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand

/** Reacts to each sharing command by collecting, stopping or resetting the shared state. */
class SharingActionCollector(
    private val upstream: Flow<Any?>,
    private val sharedState: MutableStateFlow<Any?>,
    private val initialValue: Any?
) : suspend (SharingCommand) -> Unit {

    override suspend fun invoke(command: SharingCommand) {
        when (command) {
            SharingCommand.START -> upstream.collect(sharedState)
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                if (initialValue === FlowSymbols.noValue) {
                    sharedState.resetReplayCache()
                } else {
                    sharedState.value = initialValue
                }
            }
        }
    }
}
