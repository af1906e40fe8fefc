/*
 * Suspends while the recording service switches to the microphone source, with both trailing
 * arguments null.
 */
package unnamed

import com.lorleto.prirelia.common.service.RecordingService

class SwitchToMicrophoneJob(private val service: RecordingService) {
    suspend fun run() {
        service.switchSource(
            AudioSource.MICROPHONE,
            null,
            null
        )
    }
}
