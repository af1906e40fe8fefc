package unnamed;

public final class IndexChangeHandler implements SingleParamCallback {
    public final TwoParamCallback indexCallback;
    public final LazyListScrollHelper stateHolder;

    public IndexChangeHandler(TwoParamCallback indexCallback, LazyListScrollHelper stateHolder) {
        this.indexCallback = indexCallback;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object arg1) {
        LazyListMeasurer.MeasuredItem measuredItem = (LazyListMeasurer.MeasuredItem) arg1;
        Integer itemIndex = measuredItem.getIndex();
        Integer printStream = this.stateHolder.getLayoutInfo().index;
        this.indexCallback.invoke(itemIndex, printStream);
        return UnitValue.UNIT;
    }
}
