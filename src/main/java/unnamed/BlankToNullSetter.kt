/*
 * Function-reference object that, when invoked with a string, writes it into the shared
 * CachedValueHolder.cachedValue.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor arguments are passed unchanged to FunctionReferenceImpl.
 */
class BlankToNullSetter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ),
    CallbackContinuation<String?, Unit> {
    override operator fun invoke(text: String?) {
        // Null or blank text is stored as null.
        CachedValueHolder.cachedValue = if (text == null || text.F()) null else text
    }
}
