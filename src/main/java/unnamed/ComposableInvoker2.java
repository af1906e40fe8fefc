package unnamed;

public final class ComposableInvoker2 implements Function2 {
    public final TodoHistoryViewModel state;

    /**
     * Callback: onFirstAction.
     */
    public final SingleParamCallback onFirstAction;

    /**
     * Callback: onSecondAction.
     */
    public final SingleParamCallback onSecondAction;

    /**
     * Callback: onThirdAction.
     */
    public final ThunkCallback onThirdAction;

    public ComposableInvoker2(TodoHistoryViewModel todoHistoryViewModel, SingleParamCallback singleParamCallback, SingleParamCallback singleParamCallback2, ThunkCallback thunkCallback, int i) {
        this.state = todoHistoryViewModel;
        this.onFirstAction = singleParamCallback;
        this.onSecondAction = singleParamCallback2;
        this.onThirdAction = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TodoHistoryComposables.TodoHistoryPage(this.state, this.onFirstAction, this.onSecondAction, this.onThirdAction, composer, Bits.bitsOf(1));
        return UnitValue.UNIT;
    }
}
