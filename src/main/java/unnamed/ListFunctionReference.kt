/*
 * A function reference object that passes its list argument to addPushNotes on the receiver.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ListFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function1<List<Any?>, Unit>, FunctionReferenceImpl(arity, receiver, owner, name, signature, flags) {
    /**
     * The receiver is cast to ConfigManager, so any other receiver throws ClassCastException.
     */
    override fun invoke(p1: List<Any?>) {
        (receiver as ConfigManager).addPushNotes(p1)
    }
}
