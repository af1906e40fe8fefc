package unnamed;

public final class TextFieldInvoker3 implements pbh {
    public final Modifier4 modifier;
    public final String label;
    public final Object value;
    public final float size;
    public final pbh content;
    public final float padding;
    public final boolean enabled;
    public final ThunkCallback onClick;
    public final int changed;
    public final int defaultFlags;

    public TextFieldInvoker3(Modifier4 modifier, String label, Object value, float size, pbh content, float padding, boolean enabled, ThunkCallback onClick, int i, int i2) {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.size = size;
        this.content = content;
        this.padding = padding;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();

        int flags = Bits.remapFlags(this.changed | 1);
        TranscribeScreens.ActionButton(
                this.modifier,
                this.label,
                this.value,
                this.size,
                this.content,
                this.padding,
                this.enabled,
                this.onClick,
                composer,
                flags,
                this.defaultFlags
        );
        return UnitValue.UNIT;
    }
}
