/*
 * A two-argument function reference that casts its bound receiver to EntityHost and calls
 * findEntity with the String and Long swapped.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class EntityRefInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<String, Long, Any?> {
    override fun invoke(p1: String, p2: Long): Any? {
        return (receiver as EntityHost).findEntity(p2, p1)
    }
}
