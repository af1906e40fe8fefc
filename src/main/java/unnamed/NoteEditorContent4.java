/*
 * Captures sixteen values (a theme object, state suppliers and callbacks). When Compose invokes it
 * with a composer, it forwards all of them unchanged, in the same order, to
 * ScheduledTaskComposables.ScheduledTaskDetail.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NoteEditorContent4 implements Function2 {
    /**
     * Each captured value is final and set once in the constructor, so every recomposition through
     * this object sees the same suppliers and callbacks.
     */
    public final NoteEditorContent2 $theme;
    public final Function0 $titleState;
    public final Function0 $bodyState;
    public final Function0 $tagState;
    public final Function0 $dateState;
    public final Function0 $colorState;
    public final Function1 $onTitleChange;
    public final Function1 $onBodyChange;
    public final Function1 $onTagChange;
    public final Function1 $onDateChange;
    public final Function1 $onColorChange;
    public final Function1 $onBack;
    public final Function1 $onSave;
    public final Function0 $focusState;
    public final Function0 $scrollState;
    public final Function1 $onDelete;

    public NoteEditorContent4(NoteEditorContent2 theme, Function0 titleState, Function0 bodyState, Function0 tagState, Function0 dateState, Function0 colorState,
                              Function1 onTitleChange, Function1 onBodyChange, Function1 onTagChange, Function1 onDateChange, Function1 onColorChange, Function1 onBack,
                              Function1 onSave, Function0 focusState, Function0 scrollState, Function1 onDelete, int defaultFlags) {
        this.$theme = theme;
        this.$titleState = titleState;
        this.$bodyState = bodyState;
        this.$tagState = tagState;
        this.$dateState = dateState;
        this.$colorState = colorState;
        this.$onTitleChange = onTitleChange;
        this.$onBodyChange = onBodyChange;
        this.$onTagChange = onTagChange;
        this.$onDateChange = onDateChange;
        this.$onColorChange = onColorChange;
        this.$onBack = onBack;
        this.$onSave = onSave;
        this.$focusState = focusState;
        this.$scrollState = scrollState;
        this.$onDelete = onDelete;
    }

    /**
     * Compose calls this with the composer and a boxed changed-flags Integer, and the result is
     * always Unit.
     */
    @Override // unnamed.pbh
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The flags passed on are always derived from the fixed value 9, not from the caller's
        // changed argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(9);
        // Arguments follow the field order with the composer and flags last, and
        // ScheduledTaskDetail does all rendering and any skipping.
        ScheduledTaskComposables.ScheduledTaskDetail(this.$theme, this.$titleState, this.$bodyState, this.$tagState, this.$dateState, this.$colorState, this.$onTitleChange, this.$onBodyChange, this.$onTagChange, this.$onDateChange, this.$onColorChange, this.$onBack, this.$onSave, this.$focusState, this.$scrollState, this.$onDelete, composer, flags);
        return Unit.INSTANCE;
    }
}
