package unnamed

suspend fun withTimeoutJob(jobLatency: Long, runnable: Waiter<Any?>) {
    // Waits out the timeout in two steps, the last 8 ms on their own.
    delayFor(jobLatency - 8L)
    delayFor(8L)
    val continuation = runnable.continuation
    // With no waiting continuation, the elapsed timeout has no effect.
    if (continuation != null) {
        continuation.resumeWith(Result.failure(TimeoutFailure(jobLatency)))
    }
}
