package unnamed;

public final class ComposeContentLambda9 implements TriFunction {
    public final f4v firstList;
    public final BillingItemLoader loader;
    public final CoroutineScope3 scope;
    public final f4v secondList;
    public final f4m state;

    public ComposeContentLambda9(CoroutineScope3 coroutineScope3, BillingItemLoader billingItemLoader, f4m mutableState, f4v snapshotStateList, f4v snapshotStateList2) {
        this.firstList = snapshotStateList;
        this.loader = billingItemLoader;
        this.scope = coroutineScope3;
        this.secondList = snapshotStateList2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier3 modifier3 = (Modifier3) obj;
        pzc composer = (pzc) obj2;
        int intValue = ((Integer) obj3).intValue();
        if ((intValue & 6) == 0) {
            intValue |= composer.y(modifier3) ? 4 : 2;
        }
        if (composer.m(intValue & 1, (intValue & 19) != 18)) {
            TodoHistoryComposables.TodoHistoryRow(modifier3, true, RememberUtilsKt.rememberRestartable(-1040259416, true, new TodoHistoryRowContent(this.scope, this.loader, this.state, this.firstList, this.secondList), composer), composer, (intValue & 14) | 432);
        } else {
            composer.f();
        }
        return UnitValue.UNIT;
    }
}
