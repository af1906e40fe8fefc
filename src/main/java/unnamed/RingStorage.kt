/*
 * Serializes binding, unbinding, releasing and exclusive work on a binding store behind one
 * coroutine mutex. Any step is abandoned as soon as the generation, the owner check or the lock
 * check no longer hold after a suspension. tryBind connects, binds and then hands off to wipe,
 * which clears stored data through an unlock callback and marks the storage active. unbind asks
 * action for ownership and wipes only when the result is OWNED, and retry repeats unbind while it
 * yields Unknown.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * bound becomes true once tryBind reaches onReady, and only release sets it back to false. unbind
 * and release both refuse to run while it is false.
 */
class RingStorage(
    var bound: Boolean,
    private val ownerCheck: SettingMatchPredicate,
    private val lockCheck: () -> Boolean,
    private val store: RingDeviceManagerHolder.BindingStore,
    private val action: suspend () -> OwnerState
) {

    // Bumped on every invalidation; operations started under an older value are discarded.
    @Volatile
    private var generation = 0L

    /**
     * Only the end of wipe sets this true. tryBind, release and invalidate clear it, and both
     * runExclusive and isReady require it.
     */
    @Volatile
    var active = false

    /**
     * Mutex is not reentrant, so wipe takes no lock itself and can be called from inside tryBind
     * and unbind, which already hold it.
     */
    private val mutex = Mutex()

    suspend fun tryBind(
        shouldBind: Boolean,
        connect: suspend () -> Boolean,
        onReady: suspend () -> Unit,
        pinHook: suspend () -> Boolean
    ): StorageResult = mutex.withLock {
        // Cleared first so isReady, which takes no lock, reports false for the whole rebinding
        // even if it stops midway.
        active = false

        val currentGeneration = generation
        if (!isCurrent(currentGeneration)) {
            return@withLock StorageResult.Stale
        }

        if (shouldBind) {
            withContext(AppDispatchers.dispatcher) {
                store.bind()
            }
        }

        if (!isCurrent(currentGeneration)) {
            return@withLock StorageResult.Stale
        }

        val connected = connect()
        if (!connected) {
            return@withLock StorageResult.Failed
        }

        if (shouldBind) {
            withContext(AppDispatchers.dispatcher) {
                store.bind()
            }
        }

        // A failed owner match returns before bound is set, so unbind and release will still
        // refuse to run afterwards.
        if (!ownerCheck()) {
            return@withLock StorageResult.StaleAccount
        }

        bound = true
        onReady()

        // If the session moved on after onReady, the wipe is skipped and active stays false. The
        // result then depends only on ownerCheck: Bound when the owner still matches, otherwise
        // StaleAccount.
        if (!isCurrent(currentGeneration)) {
            return@withLock if (ownerCheck()) {
                StorageResult.Bound
            } else {
                StorageResult.StaleAccount
            }
        }

        wipe(currentGeneration, pinHook)
    }

    suspend fun wipe(
        currentGeneration: Long,
        unlock: suspend () -> Boolean
    ): StorageResult {
        val hasBinding = store.bind()
        val pendingWipe = store.needsWipe()

        if (!isCurrent(currentGeneration)) return StorageResult.Stale

        // Nothing stored: skip straight to the ready state.
        if (hasBinding || pendingWipe) {
            // With only a pending wipe (hasBinding false, pendingWipe true), the store is cleared
            // before unlock and again after it. With a binding present, clearing waits until
            // unlock succeeds.
            if (!hasBinding) {
                withContext(AppDispatchers.dispatcher) {
                    store.clear()
                }
            }

            if (!isCurrent(currentGeneration)) return StorageResult.Stale

            val wiped = unlock()
            // Returning here leaves active false and skips the final clear.
            if (!wiped) return StorageResult.WipeFailed

            if (!isCurrent(currentGeneration)) return StorageResult.Stale

            store.clear()
        }

        if (!isCurrent(currentGeneration)) return StorageResult.Stale

        active = true

        return StorageResult.Ready
    }

    private fun isCurrent(generationValue: Long): Boolean {
        // A changed owner or a failing lockCheck makes steps Stale even when invalidate was never
        // called.
        return generationValue == generation && ownerCheck() && lockCheck()
    }

    fun isReady(): Boolean =
        active && ownerCheck() && lockCheck()

    fun invalidate() {
        // Takes no lock, so a running operation only notices the bump at its next isCurrent check.
        generation += 1
        active = false
    }

    suspend fun <T> runExclusive(
        block: suspend () -> T
    ): T = mutex.withLock {
        val currentGeneration = generation

        if (!active || !isCurrent(currentGeneration)) {
            throw IllegalStateException("Ring storage is not authorized")
        }

        val result = block()

        // The block has already run, so its side effects remain even though its result is replaced
        // by this exception.
        if (!active || !isCurrent(currentGeneration)) {
            throw IllegalStateException("Ring storage session changed")
        }

        result
    }

    suspend fun unbind(
        unlock: suspend () -> Boolean
    ): StorageResult = mutex.withLock {
        val currentGeneration = generation

        // Unbound is checked before currency, so an unbound storage reports Unbound even when
        // stale.
        if (!bound) return@withLock StorageResult.Unbound
        if (!isCurrent(currentGeneration)) return@withLock StorageResult.Stale

        val state = action()
        if (!isCurrent(currentGeneration)) return@withLock StorageResult.Stale

        when (state) {
            OwnerState.OWNED -> {
                wipe(
                    currentGeneration = currentGeneration,
                    unlock = unlock
                )
            }
            OwnerState.NOT_OWNED -> StorageResult.NotOwned
            OwnerState.UNKNOWN -> StorageResult.Unknown
        }
    }

    suspend fun retry(
        unlock: suspend () -> Boolean,
        onProgress: suspend (Int) -> Unit,
        onResult: (StorageResult) -> Unit
    ): StorageResult {
        // Each unbind takes the mutex on its own, so an invalidate between attempts ends the loop
        // with Stale. The loop has no attempt limit, and onProgress receives 0 after the first
        // Unknown.
        val currentGeneration = generation

        var attempt = 0

        while (true) {
            if (currentGeneration != generation) {
                return StorageResult.Stale
            }

            val result = unbind(unlock)

            onResult(result)

            if (result != StorageResult.Unknown) {
                return result
            }

            onProgress(attempt)
            attempt += 1
        }
    }

    suspend fun acquire(): Any? {
        val owner = Any()

        // tryLock fails at once when the mutex is held, so acquire returns null instead of
        // waiting.
        if (!mutex.tryLock(owner)) return null

        // On success the lock stays held by the returned lease.
        var handedOver = false
        try {
            // Both early returns leave handedOver false, so finally gives the lock back.
            if (store.bind()) return null
            if (store.needsWipe()) return null
            handedOver = true
            return RingStorageLease(this, owner)
        } finally {
            if (!handedOver) mutex.unlock(owner)
        }
    }

    suspend fun release(
        releaseCheck: suspend () -> Boolean,
        verify: suspend () -> Boolean,
        onCompleted: suspend () -> Boolean,
        onDone: suspend () -> Unit,
        onStart: () -> Unit,
        onFinish: () -> Unit
    ): Boolean = mutex.withLock {
        val currentGeneration = generation

        if (!bound || !isCurrent(currentGeneration)) return@withLock false

        active = false
        try {
            onStart()

            if (!releaseCheck() || !isCurrent(currentGeneration)) return@withLock false
            if (!verify() || !isCurrent(currentGeneration)) return@withLock false

            store.clear()
            if (!isCurrent(currentGeneration)) return@withLock false

            if (!onCompleted() || !isCurrent(currentGeneration)) return@withLock false

            // Set before onDone, so the finally block skips onFinish on success even if onDone
            // throws.
            bound = false
            onDone()
            true
        } finally {
            // Only runs while still bound, i.e. when the release did not complete.
            if (bound && isCurrent(currentGeneration)) {
                onFinish()
            }
        }
    }

}
