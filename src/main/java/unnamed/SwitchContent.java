package unnamed;

public final class SwitchContent implements Function2 {

    public final boolean enabled;
    public final ThunkCallback content;

    public SwitchContent(boolean z, ThunkCallback thunkCallback, int i) {
        this.enabled = z;
        this.content = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int value = Bits.updateChangedFlags(49);
        BillingSheets.BillingSheetWrapper(this.enabled, this.content, composer, value);
        return UnitValue.UNIT;
    }
}
