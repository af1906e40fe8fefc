/*
 * Multiplies retryAfterMs by 1000, waits that many milliseconds (at least 1000), then kicks the
 * session with reason "retry".
 */
package unnamed

internal suspend fun cardSyncRetryCoroutine(retryAfterMs: Double, session: CardAutoSyncSession): Any? {
    val delayMs: Long = (retryAfterMs * 1000.0).toLong()
    // For example, 0.2 gives 200, which is raised to 1000.
    val clampedDelayMs: Long = (if (delayMs >= 1000L) delayMs else 1000L)
    delayFor(clampedDelayMs)
    session.kick("retry", false)
    return Unit
}
