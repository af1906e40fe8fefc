/*
 * Sends the sample given at construction through the holder's signal.
 */
package unnamed

class AudioTimeRateEmitter(
    private val holder: LoadingStateHolder2,
    private val sample: AudioTimeSample
) {
    suspend fun emit() {
        holder.signal.emit(sample)
    }
}
