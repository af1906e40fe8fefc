package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity$LaunchJob;

/**
 * Action that builds a new NoteEditorActivity$LaunchJob from the activity and both states on every
 * invocation.
 */
public final class NoteEditorLaunchAction
    implements zah {

    public final NoteEditorActivity activity;
    public final f4m primaryState;
    public final f4m secondaryState;

    @Override
    public final Object invoke() {
        int i = NoteEditorActivity.INITIAL_SCROLL_BUFFER;
        NoteEditorActivity noteEditorActivity = this.activity;
        f4m primaryState = this.primaryState;
        f4m secondaryState = this.secondaryState;
        // The job is handed to ow3.c along with the activity. The call's result is dropped and
        // jvx.a is returned.
        ow3.c(noteEditorActivity,
                                 null, null, new NoteEditorActivity$LaunchJob(noteEditorActivity,
                                                                      primaryState,
                                                                      secondaryState,
                        null), 3);
        return jvx.a;
    }

    public NoteEditorLaunchAction(
            NoteEditorActivity noteEditorActivity,
            f4m primaryState,
            f4m secondaryState) {
        this.activity = noteEditorActivity;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }
}
