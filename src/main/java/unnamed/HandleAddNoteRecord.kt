/*
 * Gathers the activity's current recording session data and uploads it as a note, returning the
 * NoteRecord that the view model's upload produces.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity

class HandleAddNoteRecord(
    private val activity: AddAudioNoteActivity,
    private val title: String,
    private val body: String,
) {
    suspend operator fun invoke(): NoteRecord {
        val service = activity.recordingSession
        val value = service?.chunkPaths.orEmpty()
        val value2 = service?.attachments?.snapshot()?.items.orEmpty()
        val value3 = service?.recordingTitle?.value.orEmpty()
        // Internal audio always gives "replay". Otherwise source ordinals 0, 1 and 2 map to
        // "replay", "idearing" and "ideacard", and any other ordinal gives null, which falls back
        // to defaultDeviceType at upload.
        val value4 = if (service?.audioSource == AudioSource.INTERNAL_AUDIO) "replay" else {
            when (activity.source.ordinal) {
                0 -> "replay"
                1 -> "idearing"
                2 -> "ideacard"
                else -> null
            }
        }

        val viewModel = activity.getRecordingViewModel()
        val audioPaths = NoteJson.encode(value)
        // With no session, paths and attachments are empty, the title is empty, the file name is
        // null and a fresh note id is generated. The constructor's title and body go to noteTitle
        // and noteContent.
        return viewModel.recordingOps.upload(
            title = value3,
            content = "",
            noteId = service?.noteId ?: generateNoteId(),
            audioFileName = service?.fileName,
            folderId = activity.folderId,
            deviceType = value4 ?: defaultDeviceType(viewModel.deviceSettings),
            tags = activity.tags,
            attachments = value2,
            noteTitle = title,
            noteContent = body,
            audioPaths = audioPaths,
            eventId = activity.eventId,
        )
    }
}
