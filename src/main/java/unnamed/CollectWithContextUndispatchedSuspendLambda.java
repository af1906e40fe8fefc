/*
 * Wraps one call into a captured ChannelFlowOperator as a two-argument suspendable function that
 * resumes through invokeSuspend. invoke builds a fresh instance through create, stores the flow
 * collector in value, and then starts it with a Unit result. The first step passes that collector
 * and this continuation to the operator. If the operator suspends, the later resume re-enters at
 * label 1 and finishes with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(
   c = "kotlinx.coroutines.flow.internal.ChannelFlowOperator$collectWithContextUndispatched$2",
   f = "ChannelFlow.kt",
   l = 148,
   m = "invokeSuspend"
)
public final class CollectWithContextUndispatchedSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Resume point: 0 before the first step and 1 after the operator call has been issued.
    */
   public int label;
   public Object value;
   public final ChannelFlowOperator<Object, Object> $operator;

   public CollectWithContextUndispatchedSuspendLambda(ChannelFlowOperator<Object, Object> operator, Continuation<? super CollectWithContextUndispatchedSuspendLambda> completion) {
      super(2, (Continuation) completion);
      this.$operator = operator;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      CollectWithContextUndispatchedSuspendLambda lambda = new CollectWithContextUndispatchedSuspendLambda(this.$operator, (Continuation) completion);
      lambda.value = value;
      return (Continuation<Unit>) (Continuation) lambda;
   }

   @Override
   public final Object invoke(Object collector, Object completion) {
      return ((CollectWithContextUndispatchedSuspendLambda) (Object) this.create(collector, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         FlowCollector collector = (FlowCollector) this.value;
         // The label is set before the call, so a resume after suspension lands in case 1 instead
         // of calling the operator again.
         this.label = 1;
         Object outcome = this.$operator.i(collector, this);
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if (outcome == suspended) {
            return suspended;
         }
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         break;
      default:
         // Reached for any label other than 0 or 1, which no shown path sets.
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }

      return Unit.INSTANCE;
   }
}
