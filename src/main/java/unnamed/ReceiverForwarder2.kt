/*
 * Adapts a bound function reference into a two-argument suspend lambda that casts the bound
 * receiver to CardBinder and forwards both arguments to editBook2.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverForwarder2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    suspend (String, (Any?) -> Any?) -> Any? {

    override suspend fun invoke(p0: String, p1: (Any?) -> Any?): Any? {
        return (receiver as CardBinder).editBook2(p0, p1)
    }
}
