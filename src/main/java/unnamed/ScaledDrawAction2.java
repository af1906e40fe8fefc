package unnamed;

public final class ScaledDrawAction2 implements pbh {
    public final NoteDetailSmartCardMarkdown $block;
    public final bbh $clearClicksAction;
    public final float $liveMeasurementSession;
    public final int $measureAggregationInterval$delegate;

    public ScaledDrawAction2(NoteDetailSmartCardMarkdown noteDetailSmartCardMarkdown, bbh function1, float f, int i) {
        this.$block = noteDetailSmartCardMarkdown;
        this.$clearClicksAction = function1;
        this.$liveMeasurementSession = f;
        this.$measureAggregationInterval$delegate = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        ChatCards.ChatPlaceholder(this.$block, this.$clearClicksAction, this.$liveMeasurementSession, composer, pmq.b(this.$measureAggregationInterval$delegate | 1));
        return jvx.a;
    }
}
