package unnamed;

/**
 * Holds per-interval callbacks looked up by item position.
 */
public final class KeyTypePair implements IntervalList2.IntervalSpec {
    public final SingleParamCallback<Integer, Object> key;
    public final SingleParamCallback<Integer, SpanInfo> itemFactory;
    public final SingleParamCallback<Integer, Object> type;
    public final ComposableContent spec;

    /**
     * Argument order is key, type, itemFactory, spec. The second callback becomes type and the
     * third becomes itemFactory.
     */
    public KeyTypePair(SingleParamCallback singleParamCallback, SingleParamCallback singleParamCallback2, SingleParamCallback singleParamCallback3, ComposableContent composableContent) {
        this.key = singleParamCallback;
        this.type = singleParamCallback2;
        this.itemFactory = singleParamCallback3;
        this.spec = composableContent;
    }

    @Override
    public final SingleParamCallback<Integer, Object> getKey() {
        return this.key;
    }

    @Override
    public final SingleParamCallback<Integer, Object> getType() {
        return this.type;
    }
}
