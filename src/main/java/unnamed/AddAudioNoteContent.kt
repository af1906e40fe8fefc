package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.lorleto.prirelia.common.service.RecordingService
import com.lorleto.prirelia.common.service.RecordingService.RecordingPhase
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.note.add.audio.ShowMessageOnce
import unnamed.RecordingAttachment as Attachment

@Composable
fun AddAudioNoteContent(
    activity: AddAudioNoteActivity,
    isWaitingHint: Boolean,
    waveformData: WaveformData,
    isMicrophoneSource: Boolean,
    durationMs: Long,
    isRecording: Boolean,
    pendingState: MutableState<Boolean>,
) {
    val remote = activity.remote()
    // Null without a recording service; the values below then fall back to defaults.
    val remoteState = activity.recordingTitleState.collectAsState().value
    // Until the service reports a source, a waiting hint means internal audio, otherwise the
    // microphone.
    val audioSource = remoteState?.audioSource?.collectAsState()?.value
        ?: if (isWaitingHint) AudioSource.INTERNAL_AUDIO else AudioSource.MICROPHONE
    val phase = remoteState?.phase?.collectAsState()?.value ?: RecordingPhase.IDLE
    val message = remoteState?.message?.collectAsState()?.value
    // Keyed on the message, so the effect runs again only when a different message arrives.
    LaunchedEffect(message) { ShowMessageOnce(activity, message)() }
    val service = activity.recordingSession
    // Arguments are positional, so keep this order. Callbacks are remembered per activity so
    // recomposition keeps the same instances. Argument 34 is true if the card link is down or the
    // card is offline, and false without a service.
    AddAudioNoteScreen(
        /* 1 */ remote,
        /* 2 */ waveformData,
        /* 3 */ service?.attachments ?: emptyList<Attachment>(),
        /* 4 */ service?.photoPaths ?: emptyList(),
        /* 5 */ isMicrophoneSource,
        /* 6 */ audioSource == AudioSource.INTERNAL_AUDIO,
        /* 7 */ audioSource,
        /* 8 */ phase != RecordingPhase.IDLE,
//w         /* 9 */ remember(audioSource, remoteState, activity) {
//w             // Rebuilt whenever the audio source, service state or activity changes.
//w             ck(audioSource, remoteState, activity)
//w         },
        /* 10 */ activity.localeState.value,
        /* 11 */ durationMs,
        /* 12 */ isRecording,
//w         /* 13 */ remember(pendingState) { nk(pendingState) },
//w         /* 14 */ remember(activity) { ok(activity, 0) },
//w         /* 15 */ remember(activity) { pk(activity) },
        /* 16 */ remember(activity) { activity::onRecordMarkClicked },
        /* 17 */ remember(activity) { activity::stopRecordingAndSave },
//w         /* 18 */ remember(activity) { sk(activity, 0) },
//w         /* 19 */ remember(activity) { uk(activity, 0) },
//w         /* 20 */ remember(activity) { vk(activity, 0) },
//w         /* 21 */ remember(activity) { wk(activity, 0) },
//w         /* 22 */ remember(activity) { dk(activity, 0) },
//w         /* 23 */ remember(activity) { rj2(activity, 2) },
        /* 24 */ activity.source.name,
//w         /* 25 */ remember(activity) { ek(activity) },
//w         /* 26 */ remember(activity) { fk(activity, 0) },
//w         /* 27 */ remember(activity) { gk(activity, 0) },
//w         /* 28 */ remember(activity) { activity::drawAttachment },
//w         /* 29 */ remember(activity) { hk(activity, 0) },
//w         /* 30 */ remember(activity) { jk(activity) },
//w         /* 31 */ remember(activity) { kk(activity, 0) },
//w         /* 32 */ remember(activity) { lk(activity, 0) },
//w         /* 33 */ remember(activity) { mk(activity, 0) },
//w         /* 34 */ remoteState?.cardLink?.stateFlow?.collectAsState()?.value?.let { state -> !state.isConnected || state.card.type == CardType.Offline } == true,
    )
}
