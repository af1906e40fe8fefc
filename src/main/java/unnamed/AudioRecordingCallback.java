package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;

public final class AudioRecordingCallback
implements ResultCallback3 {
    public final AddAudioNoteActivity activity;

    public AudioRecordingCallback(AddAudioNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        RecordingResult recordingResult = (RecordingResult)object;
        WeakReference<AddAudioNoteActivity> reference = AddAudioNoteActivity.currentInstance;
        AddAudioNoteActivity activity = this.activity;
        if (AddAudioNoteActivity.shouldRedirectToRecording(activity, null, null, 3)) return;
        Long requestId = activity.pendingSwitchRequestId;
        String sessionId = activity.pendingSwitchSessionId;
        activity.pendingSwitchRequestId = null;
        activity.pendingSwitchSessionId = null;
        if (requestId != null) {
            CoroutineLauncher4.launch(activity, null, null, new AddAudioNoteActivity.CaptureResultHandler(recordingResult, requestId, sessionId, null), 3);
            return;
        }
        if (recordingResult.resultCode == -1) {
            CoroutineLauncher4.launch(activity, null, null, new AddAudioNoteActivity.StartProjectionService(activity, recordingResult, null), 3);
            return;
        }
        activity.finishAndTransition();
        Unit unit = Unit.INSTANCE;
    }
}
