package unnamed;

@ContinuationMetadata(c = "androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState$scrollToItem$2", f = "LazyStaggeredGridState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ScrollToItemSuspendLambda extends SuspendLambda2 implements Function2 {
    public final int index;
    public final StaggeredGridState state;

    public ScrollToItemSuspendLambda(StaggeredGridState staggeredGridState, int index, Continuation4 continuation) {
        super(2, continuation);
        this.state = staggeredGridState;
        this.index = index;
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation) {
        return (Continuation4<UnitValue>) (Continuation4) new ScrollToItemSuspendLambda(state, index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToItemSuspendLambda) (Object) create((ScrollReceiver) obj, (Continuation4) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        state.scrollToItem(index, 0);

        return UnitValue.UNIT;
    }
}
