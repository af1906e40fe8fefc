/*
 * Function whose kind, fixed at construction, picks the action: kind 0 finishes an
 * AddAudioNoteActivity and returns Unit, while any other kind reads a MutableState and returns its
 * Boolean.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction4 implements Function0 {
    public final Object target;
    public final int kind;

    public SwitchAction4(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AddAudioNoteActivity addAudioNoteActivity = (AddAudioNoteActivity) target;
                WeakReference<AddAudioNoteActivity> weakReference = AddAudioNoteActivity.currentInstance;
                // target must be an AddAudioNoteActivity for kind 0, otherwise the cast throws
                // ClassCastException.
                addAudioNoteActivity.finishAndTransition();
                return Unit.INSTANCE;
            default:
                Boolean value = (Boolean) ((MutableState) target).getValue();
                // Unboxing throws NullPointerException when the state holds null, so callers only
                // ever receive a non-null Boolean.
                value.booleanValue();
                return value;
        }
    }
}
