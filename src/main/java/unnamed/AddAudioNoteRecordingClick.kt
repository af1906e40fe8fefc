package unnamed

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import java.util.Collections

// Logs the recording-note click unless the source is AppendNote, then raises the recording flag.
class AddAudioNoteRecordingClick(
    private val activity: AddAudioNoteActivity,
) : () -> Unit {
    override fun invoke() {
        // AppendNote clicks are not logged, but the quality flag below is still set either way.
        if (activity.source != SourceInfo.AppendNote) {
            Analytics3.instance.logEvent(
                activity,
                "recording_note_click",
                Collections.singletonMap("source", activity.source.value),
            )
        }

        activity.recordingViewModel.uiState.isQualityConfirmed.value = true
    }
}
