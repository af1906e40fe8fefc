package unnamed;

public final class LaunchAction7 implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final SearchQueryState queryState;

    public LaunchAction7(CoroutineScope3 coroutineScope3, SearchQueryState searchQueryState) {
        this.scope = coroutineScope3;
        this.queryState = searchQueryState;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        SubmitQueryBlock submitQueryBlock = new SubmitQueryBlock(this.queryState, null);
        CoroutineLauncher4.launch(this.scope, null, null, submitQueryBlock, 3);
        return UnitValue.UNIT;
    }
}
