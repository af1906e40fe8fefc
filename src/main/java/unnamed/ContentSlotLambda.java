package unnamed;

public final class ContentSlotLambda implements Function2 {
    public final ThunkCallback content;

    /**
     * The int argument is ignored. Only the content lambda is kept.
     */
    public ContentSlotLambda(int i, ThunkCallback lambda) {
        super();
        this.content = lambda;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        int changed = Bits.b(1);
        ContentSlotKt.g(content, (Composer) v1, changed);
        return UnitValue.UNIT;
    }
}
