/*
 * Hands out permits one at a time. acquire queues a Permit, and wakeNextWaiter, called under lock,
 * grants a waiter only while no permit is current. useResource holds a permit for its block and
 * tags the coroutine context, so nested calls skip acquiring. lease also counts active leases and
 * keeps busyState true while any remain.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Grants queued permits one at a time and tracks active leases.
 */
object ScopedResourceRunner {
    class Permit(
        val exclusive: Boolean,
    ) {
        val job = rfc.a()
    }

    class ResourceScopeContext(
        val `owner`: ScopedResourceRunner,
    ) : AbstractCoroutineContextElement(Key) {
        companion object Key : CoroutineContext.Key<ResourceScopeContext>
    }

    val lock = Any()
    val waiters = ArrayList<Permit>()
    var current: Permit? = null
    var activeCount = 0

    val countState = MutableStateFlow(0L)
    val countFlow: StateFlow<Long> = countState.asStateFlow()

    val busyState = MutableStateFlow(false)
    val busyFlow: StateFlow<Boolean> = busyState.asStateFlow()

    /**
     * Counts an active lease and acquires a non-exclusive permit for it.
     */
    suspend fun lease(): AutoCloseable {
        // The lease is counted before acquiring, so busyFlow is already true while the lease is
        // still waiting.
        synchronized(lock) {
            activeCount += 1
            busyState.value = true
        }
        try {
            val permit = acquire(false)
            return LeaseHandle(AtomicBoolean(false), permit, this)
        } catch (e: Throwable) {
            // Undoes the count when acquiring throws, which keeps busyState in step with
            // activeCount.
            synchronized(lock) {
                activeCount -= 1
                busyState.value = activeCount > 0
            }
            throw e
        }
    }

    /**
     * Queues a permit and suspends until it is granted.
     */
    suspend fun acquire(exclusive: Boolean): AutoCloseable {
        val permit = Permit(exclusive)
        synchronized(lock) {
            waiters.add(permit)
            wakeNextWaiter()
        }
        val handle = PermitHandle(AtomicBoolean(false), this, permit)
        try {
            permit.job.y()
        } catch (e: Throwable) {
            handle.close()
            throw e
        }
        return handle
    }

    /**
     * Runs [block] while holding a permit; nested calls within the same scope run directly.
     */
    suspend fun <T> useResource(block: suspend () -> T): T {
        val scoped = coroutineContext[ResourceScopeContext]
        // The owner is compared by identity. A block already running inside this runner reuses the
        // held permit instead of queuing for one it already blocks.
        if (scoped?.owner === this) {
            return block()
        }
        val accessMode = coroutineContext[AccessModeElement]
        val exclusive = accessMode != null && accessMode.exclusive
        val permit = acquire(exclusive)
        try {
            return withContext(ResourceScopeContext(this)) { block() }
        } finally {
            permit.close()
        }
    }

    fun wakeNextWaiter() {
        if (current != null) return
        // Non-exclusive waiters go first, in queue order. An exclusive waiter is granted only when
        // no shared one remains, and then the last queued wins. For example, waiters [X1, S1, X2]
        // grant S1 first, then X2.
        val next = waiters.firstOrNull { !it.exclusive } ?: waiters.lastOrNull() ?: return
        waiters.remove(next)
        current = next
        next.job.d0(Unit)
    }
}
