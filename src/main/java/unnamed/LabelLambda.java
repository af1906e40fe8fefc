package unnamed;

public final class LabelLambda implements pbh {
    public final long color;
    public final boolean enabled;
    public final String label;
    public final ThunkCallback onClick;
    public final long textColor;

    public LabelLambda(String label, long color, long textColor, boolean enabled, ThunkCallback onClick, int changed) {
        this.label = label;
        this.color = color;
        this.textColor = textColor;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Number) obj2).intValue();
        RingSettingsScreensKt.ActionLabel(this.label, this.color, this.textColor, this.enabled, this.onClick, composer, Bits.b(1));
        return UnitValue.UNIT;
    }
}
