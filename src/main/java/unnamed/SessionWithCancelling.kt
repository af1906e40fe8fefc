package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps at most one session in sessionRef. Starting a session cancels the previous one and waits
 * for it.
 */
suspend fun <T, R> CoroutineScope.sessionWithCancelling(
    block: (CoroutineScope) -> T,
    sessionRef: AtomicReference<Session<T>>,
    action: suspend (T) -> R,
): R {
    // block runs before the previous session is cancelled.
    val session = Session(
        coroutineContext.getJob(),
        block(this)
    )

    // Cancel the previous session and wait for it to finish.
    sessionRef.getAndSet(session)?.let { previous ->
        previous.job.let { job -> job.cancelAndJoin() }
    }

    return try {
        action(session.value)
    } finally {
        // Clear the reference only while it still holds this session.
        while (true) {
            if (sessionRef.compareAndSet(session, null)) break
            // Stops once another session has replaced this one.
            if (sessionRef.get() !== session) break
        }
    }
}
