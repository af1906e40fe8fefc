/*
 * Passes a recorded audio Uri to the running recording service on the IO dispatcher, but only when
 * that service's session id matches the activity's pending one.
 */
package unnamed

import android.net.Uri
import com.lorleto.prirelia.common.service.RecordingService
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import kotlinx.coroutines.launch

class AudioUriResultHandler(val activity: AddAudioNoteActivity) : Function1<Uri, Unit> {
    override fun invoke(param0: Uri) {
        val uri = param0

        val sessionId = activity.sketchSessionId
        // Cleared before the check, so a pending session id is used at most once even when no
        // service matches.
        activity.sketchSessionId = null

        val recordingService = RecordingService.instanceRef.value?.takeIf { it.sessionId == sessionId }

        if (recordingService == null) {
            return
        }

        activity.launch(
            IoDispatcher.instance,
            block = AddAudioNoteActivity.RecordingUriTask(recordingService, uri, null)
        )
    }
}
