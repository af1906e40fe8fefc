package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose restart lambda that replays one DatePickerComponents.DatePickerScreen call. It passes
 * the stored NoteEditorState2, the CalendarRepository and six callbacks, in the same order the
 * constructor received them. The field named state holds the NoteEditorState2 and the field named
 * theme holds the CalendarRepository. The stored flags are reused on each replay.
 */
public final class SettingsRowLambda implements Function2 {
    public final CalendarRepository theme;
    public final NoteEditorState2 state;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onBack;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changed;

    public SettingsRowLambda(NoteEditorState2 mNoteEditorState, CalendarRepository calendarRepository, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onBack, int changed) {
        this.state = mNoteEditorState;
        this.theme = calendarRepository;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
        // Kept so that each replay can send the flags from the original call.
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is OR-ed into the stored flags before updateChangedFlags. For example, changed 6
        // becomes 7, and changed 7 stays 7. The incoming int is ignored.
        DatePickerComponents.DatePickerScreen(this.state, this.theme, this.onClick, this.onLongClick, this.onDismiss, this.onConfirm, this.onCancel, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
