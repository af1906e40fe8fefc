/*
 * Handles a picked image uri for the audio-note screen. It may first log a camera-click event,
 * then grants the activity's own package read access to the uri. Finally it launches
 * ImportSelectedAudio on the IO dispatcher with the activity's pending add source and marker id.
 */
package unnamed

import android.net.Uri
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity.ImportSelectedAudio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections

class CameraUriHandler(val activity: AddAudioNoteActivity) : Function1<Uri, Unit> {

    override fun invoke(uri: Uri) {
        val sourceName = activity.source.value
        activity.recordingSession?.let { session ->
            val hasImageAttachment =
                session.attachments?.any { it.type == AttachmentKind.IMAGE } == true
            val hasPersistedImageMarker = activity.pendingImageMarkerId != null
            // The event is logged only when all three hold: the source is "new_note" or
            // "internal_audio", the session already has an IMAGE attachment, and no marker id is
            // pending. A null attachment list counts as having no image.
            if ((sourceName == "new_note" || sourceName == "internal_audio") && hasImageAttachment && !hasPersistedImageMarker) {
                "recording_camera_click".let { eventName ->
                    EventUtils.logEvent(activity, eventName, Collections.singletonMap("source", sourceName))
                }
            }
        }
        // 1 grants read access to the picked uri
        activity.grantUriPermission(activity.packageName, uri, 1)
        // Both pending values are read here, on the calling thread, so the background block
        // receives them as they stand at this moment.
        val pendingAddSource = activity.pendingImageAddSource
        val pendingMarkerId = activity.pendingImageMarkerId
        activity.launch(Dispatchers.IO, block = ImportSelectedAudio(pendingAddSource, activity, uri, pendingMarkerId, null))
    }
}
