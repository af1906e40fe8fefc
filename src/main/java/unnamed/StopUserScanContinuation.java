/*
 * Suspension state for CardConnectCoordinator.stopUserScan. It saves a scan state and an int
 * across suspension points and resumes the method with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.card.CardConnectCoordinator",
   f = "CardConnectCoordinator.kt",
   l = {296, 73},
   m = "stopUserScan",
   v = 1
)
public final class StopUserScanContinuation extends ContinuationImpl {
   public ScanState savedState;
   public int savedInt;
   public Object result;
   public int label;
   public final CardConnectCoordinator scanner;

   public StopUserScanContinuation(CardConnectCoordinator scanner, ContinuationImpl completion) {
      super(completion);
      this.scanner = scanner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resumption so that stopUserScan reuses this object; the lower bits
      // carry the resume point.
      this.label |= Integer.MIN_VALUE;
      return this.scanner.stopUserScan(this);
   }
}
