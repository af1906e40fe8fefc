package unnamed;

public final class ComposableInvoker5 implements TwoParamCallback {
    public final boolean enabled;
    public final ThunkCallback leading;
    public final ThunkCallback center;
    public final ThunkCallback trailing;

    public ComposableInvoker5(boolean enabled, ThunkCallback leading, ThunkCallback center, ThunkCallback trailing, int flags) {

        this.enabled = enabled;
        this.leading = leading;
        this.center = center;
        this.trailing = trailing;
    }

    /**
     * Reuses the captured arguments for AvatarActionSheet. It passes fixed change bits from
     * Bits.mask(3073), not anything derived from second.
     */
    @Override
    public final Object invoke (Object first, Object second){
        Composer composer = (Composer) first;
        ((Integer) second).getClass();

        int changed = Bits.mask(3073);

        SpeakerSheetUiKt.AvatarActionSheet(enabled, this.leading, this.center, this.trailing, composer, changed);
        return UnitValue.UNIT;
    }
}
