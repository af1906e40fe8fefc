package unnamed;

public final class ConditionalBlock implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final ThunkCallback content;
    public final int flags;

    public ConditionalBlock(boolean z, boolean z2, ThunkCallback thunkCallback, int i) {
        this.enabled = z;
        this.checked = z2;
        this.content = thunkCallback;
        this.flags = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = Bits.updateChangedFlags(this.flags | 1);
        MeasureHostActivity3.renderNavArrow(this.enabled, this.checked, this.content, composer, flags);
        return UnitValue.UNIT;
    }
}
