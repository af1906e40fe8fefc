package unnamed;

public final class ThemedTextComposable
implements Function2 {
    public final String text;
    public final ThunkCallback onClick;
    public final int style;

    public ThemedTextComposable(int changedFlags, int style, ThunkCallback onClick, String text) {
        this.text = text;
        this.onClick = onClick;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        ConnectionComposablesKt.TitledActionRow(Bits.changed(7), this.style, composer, this.onClick, this.text);
        return UnitValue.UNIT;
    }
}
