package unnamed;

public final class BooleanResetHandler implements SingleParamCallback {
    public final f4m $showList$delegate;
    public final f4m $showInfo$delegate;
    public final SingleParamCallback $callback;

    public BooleanResetHandler(SingleParamCallback callback, f4m showList, f4m showInfo) {
        this.$showList$delegate = showList;
        this.$showInfo$delegate = showInfo;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        value.booleanValue();
        Boolean valueOf = Boolean.FALSE;
        this.$showList$delegate.setValue(valueOf);
        this.$showInfo$delegate.setValue(valueOf);
        this.$callback.invoke(value);
        return UnitValue.UNIT;
    }
}
