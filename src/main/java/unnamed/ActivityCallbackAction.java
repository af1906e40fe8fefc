/*
 * Turns a stored target into a no-argument callback. The int chosen at construction picks the
 * action: kind 0 asks an AddAudioNoteActivity to handle a back request, and any other kind sets a
 * MutableState to true.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCallbackAction implements Function0 {
    public final int kind;
    public final Object target;

    public ActivityCallbackAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        boolean z;
        int i = this.kind;
        Object obj = this.target;
        // The cast below depends on kind, so the creator must pair kind 0 with an
        // AddAudioNoteActivity and every other kind with a MutableState; a wrong pairing fails
        // with ClassCastException on invoke.
        switch (i) {
            case 0:
                AddAudioNoteActivity addAudioNoteActivity = (AddAudioNoteActivity) obj;
                WeakReference<AddAudioNoteActivity> weakReference = AddAudioNoteActivity.currentInstance;
                addAudioNoteActivity.onBackRequested();
                break;
            default:
                // Every kind except 0 always writes true, so repeated calls leave the state at
                // true.
                z = true;
                ((MutableState) obj).setValue(Boolean.valueOf(z));
                break;
        }
        return Unit.INSTANCE;
    }
}
