package unnamed;

public final class RenderPreviewLambda implements pbh {

    public final zxl modifier;
    public final boolean enabled;
    public final boolean selected;
    public final jic shape;
    public final int changed;

    public RenderPreviewLambda(zxl modifier, boolean enabled, boolean selected, jic shape, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        pzc composer = (pzc) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the captured flags with bit 0 set. The incoming flags argument is ignored.
        int changedFlags = pmq.b(this.changed | 1);
        ConnectionComposablesKt.RoundedContainer(this.modifier, this.enabled, this.selected, this.shape, composer, changedFlags);
        return jvx.a;
    }
}
