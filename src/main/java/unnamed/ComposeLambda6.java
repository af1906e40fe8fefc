package unnamed;

public final class ComposeLambda6 implements pbh {
    public final zxl modifier;
    public final ScanState state;

    public final jic block;

    public final bbh content;

    public final int changed;

    public ComposeLambda6(zxl modifier, ScanState state, bbh content, jic block, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        pzc composer = (pzc) composerObj;
        ((Integer) changedObj).getClass();
        int updatedChanged = pmq.b(changed | 1);
        ScanOverlayKt.ScanOverlay(modifier, state, content, block, composer, updatedChanged);
        return jvx.a;
    }
}
