package unnamed;

/**
 * Callback that runs SectionComposables.render again with the captured position, index, modifier
 * and content.
 */
public final class ComposeInvoker3 implements TwoParamCallback {
    public final int position;
    public final SingleParamCallback content;
    public final int index;
    public final Modifier4 modifier;

    public ComposeInvoker3(int i, int i2, Modifier4 Modifier4, SingleParamCallback selection, int i3) {
        this.position = i;
        this.content = selection;
        this.index = i2;
        this.modifier = Modifier4;
    }

    @Override // unnamed.TwoParamCallback
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked. render receives the flags from
        // changedFlags(7) instead.
        SectionComposables.render(this.position, this.index, this.modifier, this.content, composer, Bits.changedFlags(7));
        return UnitValue.UNIT;
    }
}
