/*
 * Keeps useConnection's locals across suspensions, so each resume re-enters
 * ConnectionPoolImpl.useConnection with its saved state.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of ConnectionPoolImpl.useConnection.
class UseConnectionContinuation<R>(@JvmField val pool: ConnectionPoolImpl, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField var wrapper: Any? = null
    @JvmField var result: Any? = null
    @JvmField var isReadOnly = false
    /**
     * Selects the resume point inside useConnection; invokeSuspend adds the sign bit.
     */
    @JvmField var label: Int = 0
    @JvmField var block: Any? = null
    @JvmField var coroutineContext: CoroutineContext? = null
    @JvmField var pooledRef: Ref.ObjectRef<Any?>? = null
    @JvmField var connection: Connection? = null
    @JvmField var connectionRef: Ref.ObjectRef<Any?>? = null

    override fun invokeSuspend(result: Any?): Any? {
        // Saved so useConnection can read what the awaited call resumed with.
        this.result = result
        // The sign bit tells useConnection that it is being resumed
        label = label or Int.MIN_VALUE
        // Returns whatever useConnection returns, including a suspension marker.
        return pool.useConnection(false, null, this)
    }
}
