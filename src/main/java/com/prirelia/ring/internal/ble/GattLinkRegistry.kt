package com.prirelia.ring.internal.ble

import android.util.Log
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Serialized GATT-link lifecycle domain.
 *
 * Invariant: every resource handed to cleanup is first removed from this
 * domain. Stale callbacks therefore see a different live generation, and unknown
 * GATTs can never alias a resource selected for closure. A failed construction is
 * invalidated before the exception leaves the domain, while cleanup always
 * happens outside the lock.
 */
internal class GattLinkRegistry<Gatt : Any>(
    private val closeGatt: (Gatt) -> Unit,
) {
    private val lock = ReentrantLock()
    private val generationRef = AtomicInteger(0)
    private val gattRef = AtomicReference<Gatt?>(null)
    /**
     * Guarded by lock. Non-null only from beginOpenLocked until the opener installs its resource
     * or the generation is invalidated.
     */
    private var openingGeneration: Int? = null

    @Volatile
    private var phaseRef: BleLinkPhase = BleLinkPhase.Idle
    fun gatt(): Gatt? = gattRef.get()
    fun generation(): Int = generationRef.get()
    fun <R> inDomain(block: () -> R): R = lock.withLock(block)
    fun isCurrentGeneration(generation: Int): Boolean = generationRef.get() == generation
    fun phase(): BleLinkPhase = phaseRef
    fun setPhase(value: BleLinkPhase) {
        inDomain { phaseRef = value }
    }
    /**
     * Close an already-detached resource. Invoke only outside [inDomain].
     */
    fun closeDetached(gatt: Gatt?) {
        if (gatt != null) closeGatt(gatt)
    }
    /**
     * Invalidate the generation, remove the current resource and clear phase atomically.
     *
     * [onInvalidated] runs within the same domain for owner-state cleanup. The
     * returned binding must be closed by the caller after the lock returns.
     */
    fun detach(onInvalidated: () -> Unit): Gatt? = inDomain {
        invalidateLocked(onInvalidated)
    }
    /**
     * Accept a callback only if both the generation and the exact GATT resource
     * still match. While an open is pending for that generation, the first callback
     * records its resource, but never a late callback after setup failed.
     */
    fun onCallback(generation: Int, gatt: Gatt, onAccepted: () -> Unit): Boolean {
        // Staleness is decided under the lock, but a stale resource is closed only after the lock
        // is released.
        val stale = inDomain {
            if (generationRef.get() != generation) return@inDomain true
            val current = gattRef.get()
            // An open is pending and nothing is installed yet, so the first callback for that
            // generation records its resource. executeOpen later accepts it only if the created
            // resource is the same object.
            val openingCompletion = current == null &&
                openingGeneration != null &&
                openingGeneration == generation
            if (!openingCompletion && current !== gatt) return@inDomain true
            if (openingCompletion) gattRef.set(gatt)
            onAccepted()
            false
        }
        if (stale) closeGatt(gatt)
        return !stale
    }
    /** Reserve an opener generation, then create the resource outside the domain. */
    fun openLink(
        createGatt: (Int) -> Gatt?,
    ): OpenLinkOutcome = executeOpen(
        token = inDomain { beginOpenLocked() },
        onRejected = {},
        createGatt = createGatt,
    )
    /**
     * Atomically retire and close any existing link, then allocate a new opener
     * generation and create its resource. Only the retire and reservation step
     * is held by the domain.
     */
    fun replaceLink(
        onInvalidate: () -> Unit,
        onReplacing: () -> Unit,
        onRejected: () -> Unit,
        createGatt: (Int) -> Gatt?,
    ): OpenLinkOutcome {
        val attempt = inDomain {
            val previous = invalidateLocked(onInvalidate)
            onReplacing()
            OpenAttempt(token = beginOpenLocked(), previousGatt = previous)
        }
        // The new generation is already reserved, so callbacks from the previous resource are
        // stale before it is closed.
        attempt.previousGatt?.let(closeGatt)
        return executeOpen(attempt.token, onRejected, createGatt)
    }

    private fun beginOpenLocked(): OpenToken {
        // Incrementing makes every callback and token from earlier generations stale.
        val generation = generationRef.incrementAndGet()
        phaseRef = BleLinkPhase.Connecting
        openingGeneration = generation
        return OpenToken(generation)
    }

    private fun executeOpen(
        token: OpenToken,
        onRejected: () -> Unit,
        createGatt: (Int) -> Gatt?,
    ): OpenLinkOutcome {
        val gatt = try {
            createGatt(token.generation)
        } catch (throwable: Throwable) {
            // The domain is invalidated only if this token still owns the open. A replacement that
            // already took over is left alone. The original exception is always rethrown.
            rejectOpenIfCurrent(token, onRejected)?.let(::closeDetached)
            throw throwable
        }
        if (gatt == null) {
            // A null resource rejects the open only while this token still owns it. Otherwise the
            // outcome is Superseded and nothing is detached.
            val (rejection, detached) = inDomain {
                if (!isOpeningLocked(token)) {
                    OpenLinkOutcome.Superseded to null
                } else {
                    OpenLinkOutcome.Rejected to invalidateLocked(onRejected)
                }
            }
            closeDetached(detached)
            return rejection
        }
        val active = inDomain {
            if (!isOpeningLocked(token)) return@inDomain false
            val current = gattRef.get()
            if (current == null) {
                gattRef.set(gatt)
            } else if (current !== gatt) {
                Log.e("prirelia.ring.ble", "callback claimed a different GATT for generation ${token.generation}")
                return@inDomain false
            }
            openingGeneration = null
            true
        }
        // A created resource that was not installed is closed outside the lock.
        if (!active) closeGatt(gatt)
        return if (active) OpenLinkOutcome.Opened else OpenLinkOutcome.Superseded
    }

    private fun rejectOpenIfCurrent(
        token: OpenToken,
        onRejected: () -> Unit,
    ): Gatt? = inDomain {
        if (!isOpeningLocked(token)) null
        else invalidateLocked(onRejected)
    }

    private fun isOpeningLocked(token: OpenToken): Boolean =
        generationRef.get() == token.generation && openingGeneration == token.generation

    private fun invalidateLocked(onInvalidated: () -> Unit): Gatt? {
        // Bumping the generation before clearing the resource means no callback can match the
        // detached resource.
        generationRef.incrementAndGet()
        phaseRef = BleLinkPhase.Idle
        openingGeneration = null
        val detached = gattRef.getAndSet(null)
        // Runs after the resource is cleared and still under the lock, so owner state resets
        // together with the domain.
        onInvalidated()
        return detached
    }

    class OpenToken(val generation: Int)

    class OpenAttempt<Gatt : Any>(
        val token: OpenToken,
        val previousGatt: Gatt?,
    )
}
