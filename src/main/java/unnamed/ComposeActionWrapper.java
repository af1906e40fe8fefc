package unnamed;

/**
 * Holds every argument so the same show call can be repeated on each invocation.
 */
public final class ComposeActionWrapper implements BinaryFunction {
    public final NoteDetailViewModel state;
    public final NoteDetailImageItems uiState;
    public final NullaryFunction onClick;
    public final NullaryFunction onLongClick;
    public final NullaryFunction onSwipe;
    public final NullaryFunction onDismiss;
    public final Object extra;
    public final NullaryFunction onCancel;
    public final int flags;

    public ComposeActionWrapper(NoteDetailViewModel state, NoteDetailImageItems uiState,
                                NullaryFunction onClick, NullaryFunction onLongClick, NullaryFunction onSwipe,
                                NullaryFunction onDismiss, Object extra, NullaryFunction onCancel, int flags) {
        this.state = state;
        this.uiState = uiState;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onSwipe = onSwipe;
        this.onDismiss = onDismiss;
        this.extra = extra;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        // changed is only null-checked; a null value throws NullPointerException.
        changed.getClass();
        // Bit 0 is ORed into a local copy; the stored flags stay unchanged, so every invocation
        // starts from the same value.
        int tempFlags = Bits.updateFlags(flags | 1);
        DocumentOpener.show(state, uiState, onClick, onLongClick, onSwipe, onDismiss, extra, onCancel, composer, tempFlags);
        return UnitValue.UNIT;
    }
}
