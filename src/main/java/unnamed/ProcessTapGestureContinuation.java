package unnamed;

@u6e(c = "androidx.compose.foundation.gestures.TapGestureDetectorKt$processTapGesture$9", f = "TapGestureDetector.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ProcessTapGestureContinuation extends SuspendLambda2 implements SingleParamCallback2 {
    public final PressIndicator pressIndicator;

    public ProcessTapGestureContinuation(PressIndicator pressIndicator, Continuation4<? super ProcessTapGestureContinuation> continuation) {
        super(2, (Continuation4) continuation);
        this.pressIndicator = pressIndicator;
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation) {
        return new ProcessTapGestureContinuation(this.pressIndicator, (Continuation4) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessTapGestureContinuation) create((CoroutineScope3) obj,
                (Continuation4<?>) (Continuation4) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x2r.b(obj);
        this.pressIndicator.release();
        return UnitValue.UNIT;
    }
}
