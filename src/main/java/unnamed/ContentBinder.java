package unnamed;

public final class ContentBinder implements pbh {
    public final boolean enabled;
    public final ThunkCallback onClick;
    public final String text;

    public ContentBinder(int i, ThunkCallback unitCallback, String str, boolean z) {
        this.text = str;
        this.enabled = z;
        this.onClick = unitCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        int changed = Bits.b(49);
        // TextIconButton takes the flags first and the composer second, with the fixed flag value
        // Bits.b(49).
        AccountRowComposables.TextIconButton(changed, composer, this.onClick, this.text, this.enabled);
        return UnitValue.UNIT;
    }
}
