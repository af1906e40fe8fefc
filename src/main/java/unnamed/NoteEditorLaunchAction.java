/*
 * Zero-argument callback that, on each call, starts a coroutine in the activity's own scope
 * running NoteEditorActivity$LaunchJob with the activity and both MutableStates. The job uses an
 * empty context and default start, and invoke returns Unit at once without waiting; two calls
 * start two jobs.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity$LaunchJob;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NoteEditorLaunchAction
    implements Function0 {

    public final NoteEditorActivity activity;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    @Override
    public final Object invoke() {
        int i = NoteEditorActivity.INITIAL_SCROLL_BUFFER;
        NoteEditorActivity noteEditorActivity = this.activity;
        MutableState primaryState = this.primaryState;
        MutableState secondaryState = this.secondaryState;
        // Launching on the activity as receiver makes the job a child of that scope, so it follows
        // the scope's cancellation.
        BuildersKt.launch(noteEditorActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NoteEditorActivity$LaunchJob(noteEditorActivity,
                                                                      primaryState,
                                                                      secondaryState,
                        null));
        return Unit.INSTANCE;
    }

    public NoteEditorLaunchAction(
            NoteEditorActivity noteEditorActivity,
            MutableState primaryState,
            MutableState secondaryState) {
        this.activity = noteEditorActivity;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }
}
