package unnamed;

public final class SettingsRowLambda implements pbh {
    public final CalendarRepository theme;
    public final NoteEditorState2 state;
    public final ThunkCallback onDismiss;
    public final ThunkCallback onConfirm;
    public final ThunkCallback onCancel;
    public final ThunkCallback onBack;
    public final ThunkCallback onClick;
    public final ThunkCallback onLongClick;
    public final int changed;

    public SettingsRowLambda(NoteEditorState2 mNoteEditorState, CalendarRepository calendarRepository, ThunkCallback onClick, ThunkCallback onLongClick, ThunkCallback onDismiss, ThunkCallback onConfirm, ThunkCallback onCancel, ThunkCallback onBack, int changed) {
        this.state = mNoteEditorState;
        this.theme = calendarRepository;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Number) obj2).intValue();
        DatePickerComponents.DatePickerScreen(this.state, this.theme, this.onClick, this.onLongClick, this.onDismiss, this.onConfirm, this.onCancel, this.onBack, composer, Bits.b(this.changed | 1));
        return UnitValue.UNIT;
    }
}
