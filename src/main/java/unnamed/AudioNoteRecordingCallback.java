/*
 * Handles the user's choice of audio source during an audio note recording; choosing the source
 * already in use does nothing. Choosing internal audio while a switchable capture is recording
 * from the microphone in the IDLE phase moves the service to AWAITING_CONSENT, issues a new
 * capture request id and asks the activity to request screen capture with it. Choosing another
 * source while internal audio is recording in the IDLE phase launches a SwitchToMicrophoneJob on
 * the service's coroutine scope.
 */
package unnamed;

import com.lorleto.prirelia.common.service.RecordingService;
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AudioNoteRecordingCallback implements Function1 {
    public final AudioSource audioSource;

    public final RecordingService recordingService;

    public final AddAudioNoteActivity noteActivity;

    public AudioNoteRecordingCallback(AudioSource audioSource, RecordingService recordingService, AddAudioNoteActivity noteActivity) {
        this.audioSource = audioSource;
        this.recordingService = recordingService;
        this.noteActivity = noteActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RecordingService recordingService = this.recordingService;
        AddAudioNoteActivity noteActivity = this.noteActivity;
        AudioSource source = (AudioSource) obj;
        WeakReference<AddAudioNoteActivity> weakReference = AddAudioNoteActivity.currentInstance;
        // getClass() rejects a null source with NullPointerException.
        source.getClass();
        AudioSource audioSource = this.audioSource;
        if (source != audioSource) {
            AudioSource internalAudio = AudioSource.INTERNAL_AUDIO;
            Long captureRequestId = null;
            if (source == internalAudio) {
                // With no service the choice is ignored.
                if (recordingService != null) {
                    // switching to internal audio first needs the user's screen-capture consent
                    if ((recordingService.audioCapture instanceof SwitchableAudioCapture) && recordingService.recordingState.getValue() == RecordingService.RecordingState.RECORDING && recordingService.recordingPhase.getValue() == RecordingService.RecordingPhase.IDLE && recordingService.audioSource.getValue() == AudioSource.MICROPHONE) {
                        // Any earlier capture result is cleared before the phase changes, so none
                        // is left over when the new request starts.
                        recordingService.captureResult.setValue(null);
                        recordingService.recordingPhase.updateState(null, RecordingService.RecordingPhase.AWAITING_CONSENT);
                        // The counter is incremented and the new value also becomes the pending
                        // id; for example a counter of 4 becomes 5, and 5 is both stored as
                        // pending and passed to the activity.
                        long nextId = recordingService.captureRequestCounter + 1;
                        recordingService.captureRequestCounter = nextId;
                        recordingService.pendingCaptureRequestId = nextId;
                        captureRequestId = Long.valueOf(nextId);
                    }
                    // captureRequestId stays null when any condition failed, so the activity is
                    // asked only after the service state was changed.
                    if (captureRequestId != null) {
                        noteActivity.requestScreenCapture(captureRequestId);
                    }
                }
            } else if (recordingService != null && recordingService.recordingState.getValue() == RecordingService.RecordingState.RECORDING && recordingService.recordingPhase.getValue() == RecordingService.RecordingPhase.IDLE && recordingService.audioSource.getValue() == internalAudio) {
                // The switch back runs as a coroutine, so this method returns before it completes.
                BuildersKt.launch(recordingService, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwitchToMicrophoneJob(recordingService, null));
            }
        }
        return Unit.INSTANCE;
    }
}
