/*
 * Adapts a bound function reference into a no-argument suspend lambda that casts the bound
 * receiver to RingClient and returns its getBtName result.
 */
package unnamed

import com.prirelia.ring.sdk.RingClient
import kotlin.jvm.internal.FunctionReferenceImpl

class BtNameFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return (receiver as RingClient).getBtName()
    }
}
