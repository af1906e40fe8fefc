/*
 * A function reference that takes one untyped argument, casts it to a list and passes it to
 * addPullNotes on the receiver, cast to ConfigManager.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ListReceiverReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val devices = p1 as List<*>
        (this.receiver as ConfigManager).addPullNotes(devices)
    }
}
