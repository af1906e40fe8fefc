/*
 * Coroutine state holder for the suspending stopWifiTransfer call on the card client. Its fields
 * keep a flag, a Mutex, the last result and the resume label across suspension points, and
 * resuming re-enters stopWifiTransfer with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardSdkClientHolder$Link", f = "CardSdkClientHolder.kt", l = 1804, m = "stopWifiTransfer", v = 1)
public final class StopWifiTransferContinuation extends ContinuationImpl {
   public boolean savedFlag;
   public Mutex mutex;
   public Object result;
   public int label;
   public final CardSdkClientHolder.CardViewModel wifiClient;

   public StopWifiTransferContinuation(CardSdkClientHolder.CardViewModel wifiClient, ContinuationImpl completion) {
      super(completion);
      this.wifiClient = wifiClient;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label tells stopWifiTransfer that this is a resumption, so it
      // continues from the saved label instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.wifiClient.stopWifiTransfer(this);
   }
}
