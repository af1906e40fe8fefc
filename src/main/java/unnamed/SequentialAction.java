package unnamed;

public final class SequentialAction implements SingleParamCallback {

    public final SingleParamCallback firstAction;
    public final SingleParamCallback secondAction;

    public SequentialAction(SingleParamCallback firstAction, SingleParamCallback secondAction) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override // unnamed.SingleParamCallback
    public Object invoke(Object result) {
        this.firstAction.invoke(result);
        this.secondAction.invoke(result);
        return UnitValue.UNIT;
    }
}
