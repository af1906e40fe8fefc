package unnamed;

/**
 * The int captured at construction is passed, boxed, to block on every invoke.
 */
public final class DeferredInvoke implements ThunkCallback {
    public final SingleParamCallback block;
    public final int day;

    public DeferredInvoke(int i, SingleParamCallback singleParamCallback) {
        this.block = singleParamCallback;
        this.day = i;
    }

    @Override
    public final Object invoke() {
        this.block.invoke(Integer.valueOf(this.day));
        return UnitValue.UNIT;
    }
}
