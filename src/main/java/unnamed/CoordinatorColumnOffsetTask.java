package unnamed;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.theme.BaseComponentKt$CoordinatorColumn$2$1", f = "BaseComponent.kt", l = {}, m = "invokeSuspend", v = 1)
public final class CoordinatorColumnOffsetTask extends SuspendLambda2 implements Function2 {
    public final ScrollStateHolder scopeState;
    public final float offset;

    public CoordinatorColumnOffsetTask(ScrollStateHolder scrollStateHolder, float f, Continuation3<? super CoordinatorColumnOffsetTask> continuation) {
        super(2, (Continuation3) continuation);
        this.scopeState = scrollStateHolder;
        this.offset = f;
    }

    @Override
    public final Continuation3<UnitValue> create(Object obj, Continuation3<?> continuation) {
        return (Continuation3<UnitValue>) (Continuation3) new CoordinatorColumnOffsetTask(this.scopeState, this.offset, (Continuation3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoordinatorColumnOffsetTask) (Object) create((CoroutineScope3) obj, (Continuation3) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ScrollStateHolder scrollStateHolder = this.scopeState;
        scrollStateHolder.getClass();
        MutableStateImpl mutableStateImpl = scrollStateHolder.offsetState;
        if (Dp.isEqual(((Dp) mutableStateImpl.getValue()).value, 0.0f)) {
            mutableStateImpl.setValue(new Dp(this.offset));
        }
        return UnitValue.UNIT;
    }
}
