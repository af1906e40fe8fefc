package unnamed;

public final class FrameDrawAction implements pbh {
    public final Modifier4 modifier;
    public final String text;
    public final long firstValue;
    public final long secondValue;
    public final ThunkCallback callback;

    public FrameDrawAction(Modifier4 modifier4, String str, long j, long j2, ThunkCallback thunkCallback, int i) {
        this.modifier = modifier4;
        this.text = str;
        this.firstValue = j;
        this.secondValue = j2;
        this.callback = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = Bits.b(1);
        ActionSheetKt.PopupText(this.modifier, this.text, this.firstValue, this.secondValue, this.callback, composer, updateChangedFlags);
        return UnitValue.UNIT;
    }
}
