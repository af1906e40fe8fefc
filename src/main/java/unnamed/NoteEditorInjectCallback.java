/*
 * Event listener that injects the note editor activity's dependencies when the first event
 * arrives.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;

public final class NoteEditorInjectCallback implements EventListener5 {
    public final /* synthetic */ NoteEditorActivity activity;

    public NoteEditorInjectCallback(NoteEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(ActivityEvent p0) {
        NoteEditorActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before injecting, so later events skip injection and it runs at most
            // once per activity.
            activity.injected = true;
            ((NoteEditorInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
