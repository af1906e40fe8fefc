package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to `onAwaitInternalProcessResFunc`: rethrows the cause of an
 * exceptional result and returns any other result unchanged.
 */
class OnAwaitInternalProcessResFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The cast only checks the receiver: a non-pkj first argument throws ClassCastException.
        // The second argument is never read.
        p1 as pkj
        if (p3 is wfc) {
            throw p3.a
        }
        // Any result that is not wfc, including null, passes through unchanged.
        return p3
    }

    companion object {
        @JvmField
        val instance = OnAwaitInternalProcessResFunction(
            3,
            pkj::class.java,
            "onAwaitInternalProcessResFunc",
            "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            0,
        )
    }
}
