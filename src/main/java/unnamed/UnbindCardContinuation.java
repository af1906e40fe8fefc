/*
 * Suspended state for CardBindingOperationsKt.unbindCard. card, scope, callback and flag keep the
 * call's values across suspensions, and result takes the value delivered on resumption.
 * invokeSuspend passes this object back so that unbindCard continues from label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.card.CardBindingOperationsKt",
   f = "CardBindingOperations.kt",
   l = {48, 49, 51},
   m = "unbindCard",
   v = 1
)
public final class UnbindCardContinuation extends ContinuationImpl {
   public boolean flag;
   public Function0 callback;
   public Object result;
   public int label;
   public UnbindAuthorizedCoroutine card;
   public Function3 scope;

   public UnbindCardContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) throws MessageException4 {
      this.result = result;
      // OR with Integer.MIN_VALUE sets the sign bit of label before re-entering unbindCard with
      // this continuation.
      this.label |= -2147483648;
      return CardBindingOperationsKt.unbindCard(null, false, null, null, null, this);
   }
}
