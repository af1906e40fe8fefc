package unnamed

private object TimestampEmitter {
    suspend fun emit(
        emitter: Flow3<Long>,
    ) {
        // Wall-clock milliseconds, so consecutive values can go backwards if the system clock
        // changes.
        emitter.emit(System.currentTimeMillis())
        return
    }
}
