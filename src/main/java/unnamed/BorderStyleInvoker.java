package unnamed;

public final class BorderStyleInvoker implements pbh {
    public final Modifier4 modifier;
    public final String text;
    public final float size;
    public final pbh content;
    public final float spacing;
    public final boolean enabled;
    public final ThunkCallback onClick;

    public BorderStyleInvoker(Modifier4 modifier, String text, float size, pbh content, float spacing, boolean enabled, ThunkCallback onClick, int i) {
        this.modifier = modifier;
        this.text = text;
        this.size = size;
        this.content = content;
        this.spacing = spacing;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        pzc composer = (pzc) obj;
        TranscribeScreens.PendingCard(this.modifier, this.text, this.size, this.content, this.spacing, this.enabled, this.onClick, composer, Bits.changedFlags(14180353));
        return UnitValue.UNIT;
    }
}
