/*
 * Zero-argument function reference that returns its bound SelectionEvent receiver's data; any
 * other receiver type makes the cast throw.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DataReferenceFunction(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        return (this.receiver as SelectionEvent).data()
    }
}
