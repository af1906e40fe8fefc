/*
 * Click action that starts or resumes recording by launching
 * AddAudioNoteActivity.StartResumeRecordingJob as a coroutine.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartResumeRecordingAction implements Function0 {
    public final AddAudioNoteActivity activity;

    public StartResumeRecordingAction(AddAudioNoteActivity addAudioNoteActivity) {
        activity = addAudioNoteActivity;
    }

    @Override public final Object invoke() {
        WeakReference<AddAudioNoteActivity> reference = AddAudioNoteActivity.instanceRef;
        AddAudioNoteActivity activity = this.activity;
        // The activity itself serves as the coroutine scope, so the job is bound to that scope's
        // lifetime. With the default start mode, the job is scheduled at once.
        BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAudioNoteActivity.StartResumeRecordingJob(activity, null));
        return Unit.INSTANCE;
    }
}
