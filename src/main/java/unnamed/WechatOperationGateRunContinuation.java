/*
 * Suspension state for WechatOperationGate's run call, holding the label and the value it resumed
 * with.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
      c = "com.lorleto.prirelia.common.ui.login.WechatOperationGate",
      f = "WechatAuthorizationCoordinator.kt",
      l = 34,
      m = "run",
      v = 1
)
public final class WechatOperationGateRunContinuation<T> extends ContinuationImpl {
   public final WechatOperationGate gate;

   public int label;

   public Object result;

   public WechatOperationGateRunContinuation(WechatOperationGate gate, ContinuationImpl continuation) {
      super(continuation);
      this.gate = gate;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit marks a resume, so run continues from the saved label with this continuation
      // rather than starting a new run.
      this.label |= Integer.MIN_VALUE;
      return this.gate.run(this, null, null);
   }
}
