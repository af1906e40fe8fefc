/*
 * Suspension state for PushManager.unregisterBeforeLogout. It stores the value the method is
 * resumed with and re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.push.PushManager",
   f = "PushManager.kt",
   l = {680},
   m = "unregisterBeforeLogout",
   v = 1
)
public final class UnregisterBeforeLogoutContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PushManager owner;

   public UnregisterBeforeLogoutContinuation(PushManager owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells the method this is a resumption, so it keeps this continuation and
      // reads the stored result.
      this.label |= Integer.MIN_VALUE;
      return this.owner.unregisterBeforeLogout(this);
   }
}
