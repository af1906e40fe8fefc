package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.Continuation
import androidx.room.RoomDatabase

// Function reference bound to a tqr receiver; forwards the block and continuation to wqr.b.
class BoundFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * The continuation arrives as the second argument but wqr.b takes it first, with the bound tqr
     * receiver last.
     */
    override fun invoke(op: Any?, cb: Any?): Any? {
        val block = op as Function1<Any?, Any?>
        return wqr.b(cb as Continuation<Any?>, block, receiver as RoomDatabase)
    }
}
