/*
 * Renders one page of a paged editor, chosen by the page index in the second argument. Page kind 0
 * shows the event editor form, kind 1 shows the date picker header, and any other kind throws.
 * Each branch sits in its own replace group, so switching pages swaps the whole group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ComposeToggleLambda implements Function4 {
    public final NoteEditorState2 editorState;
    public final CalendarRepository calendarRepository;
    public final SizedSpacing spacing;
    public final Function0 action;

    public ComposeToggleLambda(NoteEditorState2 noteEditorState2, CalendarRepository calendarRepository, SizedSpacing sizedSpacing, Function0 thunkCallback) {
        this.editorState = noteEditorState2;
        this.calendarRepository = calendarRepository;
        this.spacing = sizedSpacing;
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The index is looked up in EventKind.entries, so it must be inside that list. An
        // out-of-range index throws before any group opens.
        int intValue = (Integer) obj2;
        Composer composer = (Composer) obj3;
        int i = ((EventKind) EventKind.entries.get(intValue)).ordinal();
        if (i == 0) {
            composer.startReplaceGroup(1761838621);
            EventEditor2 eventEditor2 = this.editorState.form;
            // The form is marked current when the spacing's current index equals this page; for
            // example, current 0 on page 0 gives true. The toggle flag is read from the editor
            // state on every call.
            ContactEventForms.EventEditorForm(eventEditor2, this.calendarRepository, this.spacing.currentIndex() == intValue, ((Boolean) this.editorState.toggleState.getValue()).booleanValue(), null, false, composer, 72, 48);
            composer.endReplaceGroup();
        } else if (i == 1) {
            composer.startReplaceGroup(1761845000);
            DatePickerComponents.Header(this.editorState, this.action, composer, 8);
            composer.endReplaceGroup();
        } else {
            // Any other ordinal throws through Errors2, so each new EventKind entry needs its own
            // branch here.
            throw Errors2.unexpectedBranch(1761835815, composer);
        }
        return Unit.INSTANCE;
    }
}
