package unnamed;

/**
 * Interval list with exactly one interval of i items, all sharing one key callback and one item
 * content function.
 */
public final class KeyedItemList extends IntervalListBase<IntervalContent> {
    public final ComposeFunction4<RequestContext, Integer, UiComposer, Integer, UnitValue> itemContent;
    public final SingleParamCallback<Integer, Object> key;
    public final IntervalSource<IntervalContent> intervals = new IntervalSource<>();

    @SuppressWarnings("unchecked")
    public KeyedItemList(ComposeFunction4<? super RequestContext, ? super Integer, ? super UiComposer, ? super Integer, UnitValue> composeFunction4, SingleParamCallback<? super Integer, ? extends Object> singleParamCallback, int i) {
        this.itemContent = (ComposeFunction4<RequestContext, Integer, UiComposer, Integer, UnitValue>) composeFunction4;
        this.key = (SingleParamCallback<Integer, Object>) singleParamCallback;
        // The constructor registers the only interval; intervals() always returns this same
        // source.
        this.intervals.add(i, new IntervalContent(singleParamCallback, composeFunction4));
    }

    @Override
    public final IntervalSource<IntervalContent> intervals() {
        return this.intervals;
    }
}
