/*
 * Handles a scan failure log: under the device's lock it checks that the captured generation and
 * session are still current, ends that session if so, and only then reports a
 * RingScanFailedException to the optional callback.
 */
package unnamed

import com.prirelia.ring.sdk.RingDeviceManagerCore
import com.prirelia.ring.sdk.RingScanFailedException
import kotlin.jvm.internal.Ref

class SyncFailureHandler(
    private val device: RingDeviceManagerCore,
    private val onFailure: Function1<RingScanFailedException, Unit>?,
    private val generation: Ref.LongRef,
    private val sessionRef: Ref.ObjectRef<ScanSession>,
) : Function1<String, Unit> {
    override fun invoke(scanFailedLog: String) {
        // Only the scan that is still current may end its own session.
        val shouldNotifyOnFailure = synchronized(device) {
            if (generation.element == device.scanGeneration &&
                device.currentSession == sessionRef.element
            ) {
                device.endSession(sessionRef.element)
                true
            } else {
                false
            }
        }
        val onFailureCallback = onFailure
        // The callback runs after the synchronized block, so it never runs while holding the
        // device lock.
        if (shouldNotifyOnFailure && onFailureCallback != null) {
            onFailureCallback.invoke(RingScanFailedException(scanFailedLog))
        }
    }
}
