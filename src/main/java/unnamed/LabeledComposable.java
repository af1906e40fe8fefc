package unnamed;

public final class LabeledComposable implements TwoParamCallback {
    public final String label;
    public final ThunkCallback onClick;

    /**
     * The int argument is not stored.
     */
    public LabeledComposable(final int i, ThunkCallback thunkCallback, String str) {
        this.label = str;
        this.onClick = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming flags are only null-checked. LabelButton takes onClick before label.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        HomeScheduleKt.LabelButton(Bits.mask(1), composer, this.onClick, this.label);
        return UnitValue.UNIT;
    }
}
