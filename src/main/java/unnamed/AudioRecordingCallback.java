package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
            BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAudioNoteActivity.CaptureResultHandler(recordingResult, requestId, sessionId, null));
            return;
        }
        if (recordingResult.resultCode == -1) {
            BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAudioNoteActivity.StartProjectionService(activity, recordingResult, null));
            return;
        }
        activity.finishAndTransition();
        Unit unit = Unit.INSTANCE;
    }
}
