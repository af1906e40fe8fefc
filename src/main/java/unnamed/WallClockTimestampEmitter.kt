/*
 * Emits the current wall-clock time in milliseconds to the given flow once, then returns.
 */
package unnamed

private object WallClockTimestampEmitter {
    suspend fun emit(
        emitter: Flow3<Long>,
    ) {
        emitter.emit(System.currentTimeMillis())
        return
    }
}
