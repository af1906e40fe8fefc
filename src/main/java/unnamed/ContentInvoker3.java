package unnamed;

public final class ContentInvoker3 implements pbh {
    public final zah onRetry;
    public final float width;
    public final ComposableFunction content;

    public ContentInvoker3(zah onRetry, float width, ComposableFunction content, int flags) {
        this.onRetry = onRetry;
        this.width = width;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        pzc composer = (pzc)o;
        ((Integer)o1).intValue();
        NoteDrawerUi.paddedBox(this.onRetry, this.width, this.content, composer, Bits.computeFlags(385));
        return jvx.a;
    }
}
