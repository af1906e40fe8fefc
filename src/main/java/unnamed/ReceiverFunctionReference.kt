/*
 * A bound, zero-argument function reference whose invoke casts the stored receiver to CardBinder
 * and returns that object's getDefaultContext() result.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any?{
    override fun invoke(): Any? {
        return (receiver as CardBinder).getDefaultContext()
    }
}
