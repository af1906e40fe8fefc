package unnamed;

public final class ComposableWrapper2 implements TwoParamCallback {
    public final Modifier4 modifier;
    public final ThunkCallback content;
    public final boolean enabled;
    public final int flags;

    public ComposableWrapper2(int flags, ThunkCallback callback, Modifier4 modifier,
                              boolean z) {
        this.modifier = modifier;
        this.content = callback;
        this.enabled = z;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposableSurface.render(Bits.updateChangedFlags(this.flags | 1),
            (UiComposer) obj, this.content, this.modifier, this.enabled);
        return UnitValue.UNIT;
    }
}
