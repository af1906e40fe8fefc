package unnamed

/**
 * Only how many values arrive and when matters downstream.
 */
class ForegroundReleaseCollector(private val collector: Emitter<String>) : Emitter<Boolean> {
    // Every upstream value is mapped to the same marker string
    override suspend fun emit(value: Boolean) {
        collector.emit("foreground_released")
    }
}
