package unnamed;

/**
 * Captures the editor state holders and callbacks and passes them unchanged to
 * ScheduledTaskDetail.
 */
public final class NoteEditorContent4 implements pbh {
    public final NoteEditorContent2 $theme;
    public final ThunkCallback $titleState;
    public final ThunkCallback $bodyState;
    public final ThunkCallback $tagState;
    public final ThunkCallback $dateState;
    public final ThunkCallback $colorState;
    public final SingleParamCallback $onTitleChange;
    public final SingleParamCallback $onBodyChange;
    public final SingleParamCallback $onTagChange;
    public final SingleParamCallback $onDateChange;
    public final SingleParamCallback $onColorChange;
    public final SingleParamCallback $onBack;
    public final SingleParamCallback $onSave;
    public final ThunkCallback $focusState;
    public final ThunkCallback $scrollState;
    public final SingleParamCallback $onDelete;

    public NoteEditorContent4(NoteEditorContent2 theme, ThunkCallback titleState, ThunkCallback bodyState, ThunkCallback tagState, ThunkCallback dateState, ThunkCallback colorState,
                              SingleParamCallback onTitleChange, SingleParamCallback onBodyChange, SingleParamCallback onTagChange, SingleParamCallback onDateChange, SingleParamCallback onColorChange, SingleParamCallback onBack,
                              SingleParamCallback onSave, ThunkCallback focusState, ThunkCallback scrollState, SingleParamCallback onDelete, int defaultFlags) {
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

    @Override // unnamed.pbh
    public final Object invoke(Object p0, Object p1) {
        pzc composer = (pzc) p0;
        ((Integer) p1).getClass();
        // The flags come from the fixed value 9 on every call; the incoming Integer is only
        // null-checked.
        int flags = Bits.updateFlags(9);
        // Argument order must follow ScheduledTaskDetail's parameter list. Many of these arguments
        // share the type ThunkCallback or SingleParamCallback, so swapping two of them still
        // compiles and silently crosses state or callbacks.
        ScheduledTaskComposables.ScheduledTaskDetail(this.$theme, this.$titleState, this.$bodyState, this.$tagState, this.$dateState, this.$colorState, this.$onTitleChange, this.$onBodyChange, this.$onTagChange, this.$onDateChange, this.$onColorChange, this.$onBack, this.$onSave, this.$focusState, this.$scrollState, this.$onDelete, composer, flags);
        return UnitValue.UNIT;
    }
}
