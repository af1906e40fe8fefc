/*
 * Sends null through the holder's signal each time collect runs.
 */
package unnamed

class AudioTimeRateSecondCollector(private val holder: LoadingStateHolder2) {
    suspend fun collect() {
        holder.signal.emit(null)
    }
}
