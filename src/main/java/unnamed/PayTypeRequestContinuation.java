/*
 * Carries the suspended state of the owner's awaitResult call. On resumption it stores the
 * incoming value, sets the label's top bit while keeping its lower step bits, and re-enters
 * awaitResult with itself so the call resumes from its saved step.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "GetMorePointsActivity.kt",
   l = {405},
   m = "request",
   c = "com.lorleto.prirelia.common.ui.billing.PayTypeSelectorState",
   v = 1
)
public final class PayTypeRequestContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final LoadingStateHolder owner;

   public PayTypeRequestContinuation(LoadingStateHolder owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitResult(this);
   }
}
