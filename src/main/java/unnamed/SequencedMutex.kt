package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Serializes suspending blocks behind a single [Mutex], using per-key sequence numbers to decide
 * whether a block still runs.
 */
class SequencedMutex {
    val sequence = AtomicLong()
    val latestSequences = ConcurrentHashMap<String, Long>()
    val mutex = Mutex()

    class SequenceToken(
        val sequenceNumber: Long,
    ) {
        // Volatile because runIfLatest sets the flag outside the mutex and runIfNotCancelled reads
        // it inside.
        @Volatile
        var cancelled = false
    }

    /**
     * Marks [token] as cancelled, then, while holding the mutex, executes [block] if [token]'s
     * sequence number is still the latest one recorded for [key].
     *
     * @param key Identifier used to associate operations.
     * @param token The [SequenceToken] representing this operation's sequence number.
     * @param block Suspending block executed only if the operation is still the latest after
     * acquiring the mutex.
     */
    suspend fun runIfLatest(
        key: String,
        token: SequenceToken,
        block: suspend () -> Unit,
    ) {
        // Set before waiting for the lock, so a runIfNotCancelled with this token that runs later
        // skips its block, even when this call's own block is skipped.
        token.cancelled = true
        mutex.withLock {
            // A key with no recorded sequence gives null, which never equals a Long, so the block
            // is skipped.
            if (latestSequences[key] == token.sequenceNumber) {
                block()
            }
        }
    }

    /**
     * Executes [block] while holding the mutex, without token-based checks.
     *
     * @param block Suspending block to execute under mutex protection.
     * @return The value returned by [block].
     */
    suspend fun <T> withMutex(
        block: suspend () -> T
    ): T = mutex.withLock {
        block()
    }

    /**
     * Executes [block] while holding the mutex, provided the operation represented by [token] has
     * not been cancelled and is still the latest for [key].
     *
     * Unlike [runIfLatest] this does not touch the [SequenceToken.cancelled] flag.
     *
     * @param key Identifier used to associate operations.
     * @param token The [SequenceToken] representing this operation's sequence number.
     * @param block Suspending block executed only if still eligible.
     */
    suspend fun runIfNotCancelled(
        key: String,
        token: SequenceToken,
        block: suspend () -> Unit,
    ) {
        mutex.withLock {
            // Both conditions are read after acquiring the lock, since either can change while
            // waiting for it.
            if (token.cancelled.not() && latestSequences[key] == token.sequenceNumber) {
                block()
            }
        }
    }
}
