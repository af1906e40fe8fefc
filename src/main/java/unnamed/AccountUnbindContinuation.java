/*
 * Holds the suspended state of a sign-in routine on the account details activity: a stored
 * request, the last resumed value and a step label. On resumption it records the value, marks the
 * label and re-enters signInWith with itself as the continuation.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.ui.account.AccountDetailsActivity",
   f = "AccountDetailsActivity.kt",
   l = {348, 373, 374},
   m = "onUnbind",
   v = 1
)
public final class AccountUnbindContinuation extends ContinuationBase {
   public UnbindRequest request;
   public Object result;
   public int label;
   public final AccountDetailsActivity activity;

   public AccountUnbindContinuation(AccountDetailsActivity activity, ContinuationBase completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // OR-ing in Integer.MIN_VALUE sets only the top bit, so the lower bits that hold the step
      // number are kept.
      this.label |= Integer.MIN_VALUE;
      return AccountDetailsActivity.signInWith(this.activity, null, this);
   }
}
