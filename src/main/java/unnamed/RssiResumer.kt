/*
 * Adapts a waiting RSSI read to a plain callback; calls that arrive after the coroutine has
 * finished or been cancelled are dropped.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class RssiResumer(
    private val continuation: CancellableContinuation<Int?>
) : (Int?) -> Unit {
    override fun invoke(rssi: Int?) {
        if (!continuation.isActive) {
            return
        }
        runCatching { continuation.resume(rssi) }
    }
}
