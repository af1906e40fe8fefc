package unnamed;

public final class ScopedEventHandler implements TwoParamCallback {
    public final TodoHistoryViewModel $context;
    public final CoroutineScope3 $scope;

    public ScopedEventHandler(CoroutineScope3 scope, TodoHistoryViewModel context) {
        this.$context = context;
        this.$scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TodoRecord record = (TodoRecord) obj;
        TodoCardModel card = (TodoCardModel) obj2;
        TodoHistoryViewModel context = this.$context;
        context.renderer.clear();
        DeleteItemCoroutine coroutine = new DeleteItemCoroutine(context, record, card, null);
        CoroutineLauncher4.launch(this.$scope, null, null, coroutine, 3);
        return UnitValue.UNIT;
    }
}
