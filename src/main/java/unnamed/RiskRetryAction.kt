/*
 * A bound function reference that resends the controller's pending bytes after clearing the risk
 * confirmation.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class RiskRetryAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val receiver = this.receiver as RingLightDebugController
        val array = receiver.pendingBytes
        // When no bytes are pending, nothing changes. Otherwise the device is marked connected and
        // the confirmation is cancelled before the same bytes are requested.
        if (array != null) {
            receiver.isDeviceConnected = true
            receiver.cancelRisk()
            receiver.request(array)
        }
    }
}
