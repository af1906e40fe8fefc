/*
 * Click callback that toggles recording through the activity's RecordingService. While the
 * service's recorder is recording, it pauses the controller and stops the recorder; otherwise it
 * starts a new recording. Nothing happens while the service is null.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.service.RecordingService;
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleRecordingAction implements Function0 {
    public final AddAudioNoteActivity activity;

    public ToggleRecordingAction(AddAudioNoteActivity addAudioNoteActivity) {
        this.activity = addAudioNoteActivity;
    }

    @Override
    public final Object invoke() {
        AddAudioNoteActivity activity = this.activity;
        WeakReference<AddAudioNoteActivity> reference = AddAudioNoteActivity.activityRef;
        RecordingService service = activity.recordingService;
        if (service != null) {
            AudioRecorder recorder = service.recorder;
            // A null recorder counts as not recording, so the click starts a recording.
            if (recorder != null && recorder.isRecording()) {
                // While an AlternateAudioRecorder is recording, the click does nothing.
                if (!(service.recorder instanceof AlternateAudioRecorder)) {
                    service.getController().pause();
                    // The recorder is read again after the pause and null-checked before
                    // stopRecording is called with the application context and true.
                    AudioRecorder current = service.recorder;
                    if (current != null) {
                        Context applicationContext = service.getApplicationContext();
                        current.stopRecording(applicationContext, true);
                    }
                }
            } else {
                service.startRecording(true);
            }
        }
        return Unit.INSTANCE;
    }
}
