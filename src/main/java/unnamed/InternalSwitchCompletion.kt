package unnamed

import android.content.Intent
import com.lorleto.prirelia.common.service.RecordingService

/**
 * Completes the switch to internal audio capture by handing
 * [AudioSource.INTERNAL_AUDIO], [switchId] and [intent] to the service.
 */
internal class InternalSwitchCompletion(
    private val service: RecordingService,
    private val switchId: Int,
    private val intent: Intent,
) {

    /**
     * Every value is passed through as given; this class adds only the internal audio source.
     */
    suspend fun run() {
        RecordingService.switchSource(
            service = service,
            source = AudioSource.INTERNAL_AUDIO,
            switchId = switchId,
            mediaProjectionIntent = intent,
        )
    }
}
