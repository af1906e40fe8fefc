package unnamed;

@SuspendDebugInfo(
   c = "androidx.compose.foundation.gestures.TapGestureDetectorKt$processTapGesture$secondUp$1",
   f = "TapGestureDetector.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class SecondUpSuspendLambda extends SuspendLambda2 implements pbh {
   public final TapPressScope gestureScope;

   public SecondUpSuspendLambda(TapPressScope gestureScope, Continuation4 completion) {
      super(2, completion);
      this.gestureScope = gestureScope;
   }

   @Override
   public final Continuation4 create(Object value, Continuation4 completion) {
      return (Continuation4)(new SecondUpSuspendLambda(this.gestureScope, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SecondUpSuspendLambda)this.create((CoroutineScope3)scope, (Continuation4)completion)).invokeSuspend(UnitValue.UNIT);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      x2r.b(result);
      this.gestureScope.release();
      return UnitValue.UNIT;
   }
}
