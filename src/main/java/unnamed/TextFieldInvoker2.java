package unnamed;

public final class TextFieldInvoker2 implements pbh {
    public final String text;
    public final boolean $enabled;
    public final Session session;
    public final s6p $tint;
    public final zah onClick;
    public final int $$changed;
    public final int $$default;

    public TextFieldInvoker2(String str, boolean z, Session session, s6p tint, zah onClick, int i, int i2) {
        this.text = str;
        this.$enabled = z;
        this.session = session;
        this.$tint = tint;
        this.onClick = onClick;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        int flags = pmq.b(this.$$changed | 1);
        IconTextButtonKt.IconTextButton(this.text, this.$enabled, this.session, this.$tint, this.onClick, composer, flags, this.$$default);
        return jvx.a;
    }
}
