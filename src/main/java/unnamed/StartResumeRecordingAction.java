package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartResumeRecordingAction implements Function0 {
    public final AddAudioNoteActivity activity;

    public StartResumeRecordingAction(AddAudioNoteActivity addAudioNoteActivity) {
        activity = addAudioNoteActivity;
    }

    /**
     * Launches StartResumeRecordingJob through ow3.c and returns at once, without waiting for the
     * job to finish.
     */
    @Override public final Object invoke() {
        WeakReference<AddAudioNoteActivity> reference = AddAudioNoteActivity.instanceRef;
        AddAudioNoteActivity activity = this.activity;
        ow3.c(activity, null, null, new AddAudioNoteActivity.StartResumeRecordingJob(activity, null), 3);
        return Unit.INSTANCE;
    }
}
