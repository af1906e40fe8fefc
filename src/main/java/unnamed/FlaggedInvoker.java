package unnamed;

public final class FlaggedInvoker implements pbh {
    public final boolean enabled;
    public final ThunkCallback action;
    public final ThunkCallback fallback;

    public FlaggedInvoker(boolean enabled, ThunkCallback action, ThunkCallback fallback, int unused) {
        this.enabled = enabled;
        this.action = action;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        pzc composer = (pzc) object;
        ((Integer) object2).getClass();
        AskUserInputUi.renderActionButton(this.enabled, this.action, this.fallback, composer, Bits.changedFlags(1));
        return UnitValue.UNIT;
    }
}
