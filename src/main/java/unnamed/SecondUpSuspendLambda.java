/*
 * Suspend lambda that releases the captured tap press scope and then finishes. It has no
 * suspension points, so one invokeSuspend call runs it to the end.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuspendDebugInfo(
   c = "androidx.compose.foundation.gestures.TapGestureDetectorKt$processTapGesture$secondUp$1",
   f = "TapGestureDetector.kt",
   l = {},
   m = "invokeSuspend",
   v = 1
)
public final class SecondUpSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TapPressScope gestureScope;

   public SecondUpSuspendLambda(TapPressScope gestureScope, Continuation completion) {
      super(2, completion);
      this.gestureScope = gestureScope;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Builds a fresh instance for each start, so each launch has its own state; the incoming
      // value is not kept.
      return (Continuation)(new SecondUpSuspendLambda(this.gestureScope, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SecondUpSuspendLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows when resumed with a failure, so release is skipped if the start itself failed.
      ResultKt.throwOnFailure(result);
      this.gestureScope.release();
      return Unit.INSTANCE;
   }
}
