/*
 * Continuation object for the suspending CardDeviceViewModel.selectRing: it keeps the view model,
 * the last result and a state label so the suspended call can resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.ui.settings.devices.CardDeviceViewModel",
   f = "CardDeviceViewModel.kt",
   l = {94},
   m = "selectRing",
   v = 1
)
public final class RingSelectionContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CardDeviceViewModel viewModel;

   public RingSelectionContinuation(CardDeviceViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this as a resumption before re-entering selectRing with this
      // object.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.selectRing(null, this);
   }
}
