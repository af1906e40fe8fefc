/*
 * Suspend function that ignores its scope argument and calls release on the recorder with the
 * stored card.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class StartWifiTransferCoroutine(
    private val transferManager: StateMachineRecorder,
    private val transferConfig: Card,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        transferManager.release(transferConfig)
    }
}
