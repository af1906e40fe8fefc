/*
 * No-argument callback that first applies the "default" theme through onThemeClicked, then
 * launches the StartRecordingState coroutine with the activity as its coroutine scope. invoke
 * returns Unit without waiting for that coroutine.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity.StartRecordingState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class StartAudioNoteAction implements Function0 {

    public final AddAudioNoteActivity activity;

    public StartAudioNoteAction(AddAudioNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AddAudioNoteActivity activity = this.activity;
        AddAudioNoteActivity.onThemeClicked(activity, "default");
        BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartRecordingState(activity, null));
        return Unit.INSTANCE;
    }
}
