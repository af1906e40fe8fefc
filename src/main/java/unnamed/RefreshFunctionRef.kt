/*
 * A function reference that, when invoked, casts its bound receiver to ConnectAppsViewModel and
 * calls refreshAppsSilently.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

// Synthetic class
class RefreshFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (receiver as ConnectAppsViewModel).refreshAppsSilently()
    }
}
