/*
 * Function reference that adapts a three-argument call to CardLinkClient.process. The first two
 * arguments are cast to Boolean, the third to a Continuation, and the bound receiver supplies the
 * client.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.Continuation

class BooleanPairInvoker(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val arg1 = p1 as Boolean
        val arg2 = p2 as Boolean
        val cont = p3 as Continuation<*>
        return (receiver as CardLinkClient).process(arg1, arg2, cont)
    }
}
