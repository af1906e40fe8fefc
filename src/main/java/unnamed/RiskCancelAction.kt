/*
 * A bound function reference that calls cancelRisk on its receiver; the cast throws if the
 * receiver is not a RingLightDebugController.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class RiskCancelAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() = (receiver as RingLightDebugController).cancelRisk()
}
