package unnamed;

public final class ComposeLayoutLambda implements pbh {
    public final zxl modifier;
    public final gkw state;
    public final bbh callback;
    public final int changed;

    public ComposeLayoutLambda(zxl modifier, gkw state, bbh callback, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        pzc composerInstance = (pzc)composer;
        ((Integer)changed).intValue();
        final int i = pmq.b(this.changed | 1);
        SettingsInputFieldKt.SpeakerInputField(this.modifier, this.state, this.callback, composerInstance, i);
        return jvx.a;
    }
}
