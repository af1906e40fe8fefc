package unnamed;

public final class ShowAtOffsetLambda implements Function2 {
    public final ThunkCallback action;

    public ShowAtOffsetLambda(final int n, final ThunkCallback action) {
        this.action = action;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        SettingsComposablesKt.actionItem(this.action, composer, Bits.changedFlags(1));
        return UnitValue.UNIT;
    }
}
