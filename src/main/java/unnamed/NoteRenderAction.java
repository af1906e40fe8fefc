package unnamed;

public final class NoteRenderAction implements pbh {
    public final boolean enabled;
    public final NoteRenderState state;
    public final ThunkCallback onAction;
    public final ThunkCallback onDismiss;
    public final SingleParamCallback onSelect;
    public final ThunkCallback onCancel;

    public NoteRenderAction(boolean enabled, NoteRenderState state, ThunkCallback onAction, ThunkCallback onDismiss, SingleParamCallback onSelect, ThunkCallback onCancel, int i) {
        this.enabled = enabled;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
    }

    /**
     * Re-invokes LoginSheet with the captured arguments and the composer, using flags from
     * Bits.flagsFor(1).
     */
    @Override
    public final Object invoke(Object composer, Object intParam) {
        int flags2 = Bits.flagsFor(1);
        AuthLoginUtils.LoginSheet(this.enabled, this.state, this.onAction, this.onDismiss,
                this.onSelect, this.onCancel, (pzc) composer, flags2);
        return UnitValue.UNIT;
    }
}
