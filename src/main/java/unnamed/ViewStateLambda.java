package unnamed;

public final class ViewStateLambda implements pbh {
    public final AssistantSheetState $state;

    public ViewStateLambda(final AssistantSheetState $state, final int changed) {
        super();
        this.$state = $state;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final pzc composer = (pzc) o;
        ((Integer) o2).intValue();
        AssistantPageKt.AssistantSheet(this.$state, composer, Bits.b(7));
        return UnitValue.a;
    }
}
