/*
 * Wraps startAudioNoteOrAskPermission so the note's audio-recording flow can run as one suspend
 * call.
 */
package unnamed

class AudioPermissionEffect(
    private val activity: ActivityEvent,
    private val viewModel: NoteDetailViewModel
) {

    suspend fun run() {
        startAudioNoteOrAskPermission(viewModel, activity)
    }
}
