/*
 * Holds the state of the card view model's suspended listFiles call, including the request
 * reference and the value it resumed with.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
      c = "com.lorleto.prirelia.common.card.CardSdkClientHolder$Link",
      f = "CardSdkClientHolder.kt",
      l = 956,
      m = "listFiles",
      v = 1
)
public final class ListFilesContinuation extends ContinuationImpl {

   public final CardSdkClientHolder.CardViewModel link;
   public int label;
   public LinkRequest linkRef;
   public Object result;

   public ListFilesContinuation(CardSdkClientHolder.CardViewModel link, ContinuationImpl continuation) {
      super(continuation);
      this.link = link;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit marks a resume, so listFiles picks up from the saved label with this
      // continuation rather than starting a new call.
      this.label |= Integer.MIN_VALUE;
      return this.link.listFiles(this);
   }
}
