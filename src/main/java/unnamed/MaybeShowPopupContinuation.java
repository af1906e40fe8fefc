/*
 * Suspended state for MainActivity.maybeShowNonFirstDayProactiveSubscriptionPopup. key and
 * timestamp keep their values across suspensions, result takes the value delivered on resumption,
 * and label tracks where to continue. invokeSuspend hands this object back to the function so that
 * it continues from label.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.ui.main.MainActivity",
   f = "MainActivity.kt",
   l = {1492, 1494},
   m = "maybeShowNonFirstDayProactiveSubscriptionPopup",
   v = 1
)
public final class MaybeShowPopupContinuation extends ContinuationImpl {
   public String key;
   public long timestamp;
   public Object result;
   public int label;
   public final MainActivity activity;

   public MaybeShowPopupContinuation(MainActivity activity, ContinuationImpl completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets the sign bit of label before re-entering the function with
      // this continuation.
      this.label |= -2147483648;
      int initialIndex = MainActivity.INITIAL_INDEX;
      return this.activity.maybeShowNonFirstDayProactiveSubscriptionPopup(null, 0L, this);
   }
}
