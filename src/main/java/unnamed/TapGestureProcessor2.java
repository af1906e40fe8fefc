package unnamed;

@DebugMetadata(c = "androidx.compose.foundation.gestures.TapGestureDetectorKt$processTapGesture$3", f = "TapGestureDetector.kt", l = {}, m = "invokeSuspend", v = 1)
public final class TapGestureProcessor2 extends SuspendLambda2 implements Function2 {
    public final GestureState gestureState;

    public TapGestureProcessor2(GestureState gestureState, Continuation3<? super TapGestureProcessor2> continuation) {
        super(2, (Continuation3) continuation);
        this.gestureState = gestureState;
    }

    @Override
    public final Continuation3<Unit> create(Object obj, Continuation3<?> continuation) {
        return (Continuation3<Unit>) (Continuation3) new TapGestureProcessor2(this.gestureState, (Continuation3<? super TapGestureProcessor2>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TapGestureProcessor2 apply = (TapGestureProcessor2) (Object) create(obj, (Continuation3) obj2);
        Unit unit = Unit.a;

        return apply.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown here, before gestureState.c() runs.
        ResultKt.b(obj);
        this.gestureState.c();

        return Unit.a;
    }
}
